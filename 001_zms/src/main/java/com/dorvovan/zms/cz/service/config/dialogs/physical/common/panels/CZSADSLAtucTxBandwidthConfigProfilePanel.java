/*
 * Builds the form for the transmit-bandwidth settings of an ADSL configuration profile. It gives
 * CZSBaseDSLProfilePanel a profile handle, test data and a shared applicability map. addAttributes
 * always adds the rate mode and five rate and delay fields. It then adds more fields based on
 * whether a template is being edited, the ADSL type of the selected port, the running software
 * version of the selected node's device, and the type code of its card. The interleave-max rate
 * attribute is kept in fields so that updateTransmitRate can later lower its value.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.AdslConfigProfileHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAdslConfigProfileData;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLongNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;

import java.util.Hashtable;

/**
 * ATUC transmit bandwidth profile configuration panel.
 * 
 */
public class CZSADSLAtucTxBandwidthConfigProfilePanel extends CZSBaseDSLProfilePanel
{
    /**
     * Built on first use by getApplicability from a fresh CSAdslConfigProfileData, then shared by
     * every instance of this panel.
     */
    private static Hashtable APPLICABILITY;

    private static final String PANEL_NAME_KEY = "AtucTxBandwidthConfigProfile";
    
    /**
     * Set only in addAttributes, together with zTextAttr.
     */
    private ZLong zLong;
    /**
     * Used by updateTransmitRate, so addAttributes must have run before that method is called.
     */
    private CZFWTextAttribute zTextAttr;


    /**
     * Constructor.
     * 
     * @param op            the operation mode (adding or editing)
     * @param container     the dialog panel container
     */
    public CZSADSLAtucTxBandwidthConfigProfilePanel(int op, CZFWPanelContainer container)
    {
        // The applicability map comes from a static method because no instance state exists before
        // the superclass constructor runs.
        super(op,
              container,
              getApplicability(),
              PANEL_NAME_KEY,
              "properties.adslConfigProfile");
    }
    /**
     * Constructor.
     * 
     * @param op            the operation mode (adding or editing)
     * @param container     the dialog panel container
     * @param addTheAttributes whether to add the attributes automatically
     */
    public CZSADSLAtucTxBandwidthConfigProfilePanel(int op, CZFWPanelContainer container,
    boolean addTheAttributes)
    {
        // Same as the two-argument constructor, but the addTheAttributes flag is passed through to
        // the superclass unchanged.
        super(op,
              container,
              getApplicability(),
              PANEL_NAME_KEY,
              "properties.adslConfigProfile",				
			  addTheAttributes);
    }

    /**
     * This function is called by the superclass to get a Handle object.
     * 
     * @return  returns an AdslConfigProfileHandle object
     */
    protected BaseHandle createHandle()
    {
        AdslConfigProfileHandle configHandle = new AdslConfigProfileHandle();
        // The peer handle is cast to DeviceHandle, so a peer of any other handle type throws
        // ClassCastException here.
        configHandle.setParentHandle((DeviceHandle)getPeerHandle());
        return configHandle;
    }
    
    /**
     * This function is called by the superclass to get the test data
     * object.
     * 
     * @return  returns the test data object
     */
    protected BaseData createTestData()
    {
        return new CSAdslConfigProfileData();
    }

    /**
     * Add all of the required attributes to this panel.
     */
    protected void addAttributes()
    {
        // The rate mode codes 1 to 3 map to localized labels, and updateTransmitRate treats code 3
        // as the run-time adaptive mode.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(1), getString("Fixed"));
        ht.put(new Integer(2), getString("AdaptAtStartUp"));
        ht.put(new Integer(3), getString("AdaptAtRunTime"));

        CZFWComboBox cb = new CZFWComboBox(ht);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
            new ZInteger("atucRateMode"), cb, this.getPanelName(),
            getDisplayString("AtucRateMode"));
        addAttribute(cba);        

        CZFWTextField tf = new CZFWLongNumericTextField(10, 10);
        addAttribute(new CZFWTextAttribute(new ZLong("atucChanFastMaxTxRate"),
            tf, getPanelName(), getString("AtucChanFastMaxTxRate")));
        
        tf = new CZFWLongNumericTextField(9, 10);
        addAttribute(new CZFWTextAttribute(new ZLong("atucChanFastMinTxRate"),
            tf, getPanelName(), getString("AtucChanFastMinTxRate")));
        
        tf = new CZFWLongNumericTextField(10, 10);
        // The ZLong and its attribute are kept in fields so that updateTransmitRate can read and
        // overwrite this value later.
        zLong = new ZLong("atucChanInterleaveMaxTxRate");
        zTextAttr = new CZFWTextAttribute(zLong,
            tf, getPanelName(), getString("AtucChanInterleaveMaxTxRate"));
        addAttribute(zTextAttr);
        
        tf = new CZFWLongNumericTextField(10, 10);
        addAttribute(new CZFWTextAttribute(new ZLong("atucChanInterleaveMinTxRate"),
            tf, getPanelName(), getString("AtucChanInterleaveMinTxRate")));
        
        tf = new CZFWNumericTextField(10, 3);
        addAttribute(new CZFWTextAttribute(new ZInteger("atucChanMaxInterleaveDelay"),
            tf, getPanelName(), getString("AtucChanMaxInterleaveDelay")));
        
        // Templates always get the reach-extended field. Because the || short-circuits,
        // getAdslType is not called for templates. For other profiles the field appears only when
        // the computed ADSL type string begins with "adsl2".
        if (isTemplate() || getAdslType().startsWith("adsl2"))
        {
			ht = new Hashtable();
			ht.put(new Integer(1), getDisplayString("Enabled"));
			ht.put(new Integer(2), getDisplayString("Disabled"));
	
			cba = new CZFWComboBoxAttribute(
				new ZInteger("atucReachExtendedAdsl2"),
				new CZFWComboBox(ht),
				getPanelName(),
				getDisplayString("AtucReachExtendedAdsl2"));
			
			addAttribute(cba);    
		}
				
        /* Show the atucMinTxThresh field only when the software version is
         * unknown or 1.12 or newer. */
        String version = null;
        // The version comes from the Device ancestor of the first selected node and stays null
        // when there is no device. A null version counts as unknown, which makes the version-gated
        // fields below appear.
        CZFWBaseDevice deviceObj = (CZFWBaseDevice)context.getSelection(0).getParentInstance("Device");  
        if (deviceObj != null)
           version = deviceObj.getSwRunningVersion();

       	// Example: a version that the check reports as below 1.12 hides the threshold alarm field,
       	// while null or a version of 1.12 or later shows it.
       	if (version == null || !CZFWVersion.isCardSwVersion_LessThan_1_12(version))
       	{
	        tf = new CZFWLongNumericTextField(10, 10);
	        addAttribute(new CZFWTextAttribute(new ZLong("atucMinTxThreshAlarm"),
	            tf, getPanelName(), getString("AtucMinTxThreshold")));
        }

        // The value stays 0 when there is no Card ancestor or its data is not CSCardData, and 0 is
        // what the card-type checks below then receive.
        int cardDorvovanType = 0;
        CZFWBaseObject card  = context.getSelection(0).getParentInstance("Card");
        if(card != null)
        {
            BaseData cardData = card.getData();
            if (cardData != null && cardData instanceof CSCardData)
            {
              cardDorvovanType = ((CSCardData)cardData).getCardDorvovanType().getCurrentValue();
            }
        }

        // If adding or editing a template, the user does not know what card this
        // template vill be applied too, so it is a good idea to show any possible
        // configuration option.
        if (isTemplate() || CZFWModelUtils.isAdslBroadcomCard(cardDorvovanType))
        {
       		// In the template or first-card-type branch, five fields (minimum INP, PhyR support,
       		// PhyR max INP, PhyR min RS overhead, PhyR retransmit ratio) are added together when
       		// the version is unknown or the check does not report it as below 1.14.2.
       		if (version == null || !CZFWVersion.isCardSwVersion_LessThan_1_14_2(version))
       		{
				tf = new CZFWNumericTextField(10, 3);
	        	addAttribute(new CZFWTextAttribute(new ZInteger("atucMinINP"),
		            tf, getPanelName(), getString("BroadcomAtucMinInp")));

				ht = new Hashtable();
				ht.put(new Integer(1), getDisplayString("Enabled"));
				ht.put(new Integer(2), getDisplayString("Disabled"));

				cba = new CZFWComboBoxAttribute(
					new ZInteger("atucPhyRSupport"),
					new CZFWComboBox(ht),
					getPanelName(),
					getDisplayString("AtucPhyRSupport"));

				addAttribute(cba);    

				tf = new CZFWNumericTextField(10, 3);
		        addAttribute(new CZFWTextAttribute(new ZInteger("atucPhyRmaxINP"),
		            tf, getPanelName(), getString("BroadcomAtucPhyRMaxInp")));

		        tf = new CZFWNumericTextField(10, 3);
		        addAttribute(new CZFWTextAttribute(new ZInteger("atucPhyRminRSoverhead"),
		            tf, getPanelName(), getString("AtucPhyRMinRSoverhead")));

		        tf = new CZFWNumericTextField(10, 3);
		        addAttribute(new CZFWTextAttribute(new ZInteger("atucPhyRRtxRatio"),
		            tf, getPanelName(), getString("AtucPhyRRtxRatio")));
			}
        }
        else  // Depending on the card, add the correct configuration field.
          // Annex A and Annex B cards with software version 1.14.2 or newer
          // support the AtucMinInp field.
          if (
			!isTemplate() 
			&& 
			(
			  version == null 
			  || 
			  !CZFWVersion.isCardSwVersion_LessThan_1_14_2(version)
			)
			&& 
			(
			  TypeUtils.isConnexantAnnexACard(cardDorvovanType) 
			  || 
			  TypeUtils.isConnexantAnnexBCard(cardDorvovanType)
            )
          )
        {
            // This branch is reached only for non-template profiles with a version that is unknown
            // or not below 1.14.2, on either of the two annex card types. Here the minimum INP is
            // offered as a fixed-choice combo box, not as a free numeric field.
            ht = new Hashtable();
            
            ht.put(new Integer(0), "0");
            ht.put(new Integer(1), "1");
            ht.put(new Integer(5), "5");
            ht.put(new Integer(10), "10");
            ht.put(new Integer(20), "20");
            
            // Add the following values in this order for ANNEX A cards.
            if (TypeUtils.isConnexantAnnexACard(cardDorvovanType))
            {
              // Annex A cards get three extra choices, so an Annex A card offers 0, 1, 5, 10, 20,
              // 40, 80 and 160, while an Annex B card stops at 20.
              ht.put(new Integer(40), "40");
              ht.put(new Integer(80), "80");
              ht.put(new Integer(160), "160");
            }

            cba = new CZFWComboBoxAttribute(
                new ZInteger("atucMinINP"),
                new CZFWComboBox(ht, true, true),
                getPanelName(),
                getDisplayString("AtucMinInp"));

            addAttribute(cba);        
        }
        
        // The version is passed as found, which may be null. The attenuation field appears unless
        // the check reports the version as below 1.16.
        if (!CZFWVersion.isCardSwVersion_LessThan_1_16(version))
        {
            tf = new CZFWNumericTextField(10, 3);
            addAttribute(new CZFWTextAttribute(new ZInteger("atucPhyRTxPowerAttn"),
                tf, getPanelName(), getString("AtucTxPowerAtten")));
        }
        
        if (!CZFWVersion.isCardSwVersion_LessThan_1_16_3(version))
        {
            // Code 0 shows the localized "Off" label, and codes 1 to 15 show the fixed numeric
            // labels exactly as written.
            CZFWHashtable cabMode = new CZFWHashtable();
            cabMode.put(Integer.valueOf(0), getString("Off"));
            cabMode.put(Integer.valueOf(1), "603.75");
            cabMode.put(Integer.valueOf(2), "646.875");
            cabMode.put(Integer.valueOf(3), "690");
            cabMode.put(Integer.valueOf(4), "733.125");
            cabMode.put(Integer.valueOf(5), "776.25");
            cabMode.put(Integer.valueOf(6), "819.375");
            cabMode.put(Integer.valueOf(7), "862.5");
            cabMode.put(Integer.valueOf(8), "905.625");
            cabMode.put(Integer.valueOf(9), "948.75");
            cabMode.put(Integer.valueOf(10), "991.875");
            cabMode.put(Integer.valueOf(11), "1035");
            cabMode.put(Integer.valueOf(12), "1078.125");
            cabMode.put(Integer.valueOf(13), "1121.25");
            cabMode.put(Integer.valueOf(14), "1164.375");
            cabMode.put(Integer.valueOf(15), "1207.5");
            cb = new CZFWComboBox(cabMode);
            cba = new CZFWComboBoxAttribute(new ZInteger("atucCabMode"),
                    cb, this.getPanelName(), getDisplayString("AtucCabMode"));
            addAttribute(cba);        
        }

        // Called after every conditional addAttribute above, so all fields chosen for this card
        // and version are registered before completion.
        addingComplete();
    }
    
    /**
     * Update the appropriate AtucTxBandwidthConfigProfile
     * data based on the xDSL modem data.
     */
    public void updateTransmitRate(long maxTxRate, int txMode, String deviceType)
    {
		/*
		 * Update only if the Rate Mode is set to "Adapt At Runtime"
		 */
		if ((txMode == 3) && (((ZLong)zTextAttr.getType()).getCurrentValue() > maxTxRate))
		{
			// Lowers the interleave-max rate only when the mode is 3 and the stored value is
			// larger than maxTxRate. For example, a stored 8000 with a max of 6000 in mode 3
			// becomes "6000". The same values in mode 1, or a stored 5000, are left unchanged.
			zTextAttr.setTypeValue(maxTxRate + "");
		}
    }
    
    /**
     * Get the ADSL type. Call getAdslType function in TypeUtils
     * @return the ADSL type
     */
    private String getAdslType()
    {
    	// Templates keep the default "adsl", since there is no real port selection to inspect.
    	String adslType = "adsl";
    	
		if (!isTemplate())
		{	    
			// For non-templates this walks from the first selected node's CSAdslPhysicalData to
			// its PhysicalHandle and then to the parent CardHandle. Each cast assumes the
			// selection really is an ADSL physical port.
			CSAdslPhysicalData adsl = (CSAdslPhysicalData)context.getSelection(0).getData();
			PhysicalHandle phyH = (PhysicalHandle)adsl.getHandle();
			CardHandle cardH = (CardHandle)phyH.getParentHandle();
	    	String cardObjType = cardH.getTypeAsString();
	    	// Card types outside the list below pass this default code 1 to TypeUtils.getAdslType.
	    	int cardDorvovanType = 1;    	// Set this to be a default value
	    	
	    	// For these five card types, the real type code is read from the Card ancestor's data,
	    	// because the type name alone is passed together with that code to decide the ADSL
	    	// type.
	    	if (cardObjType.equals("MalcXdsl48Port_Card") ||
	    			cardObjType.equals("BondedAdsl_Card") ||
	    			cardObjType.equals("MxBondedAdsl_Card") ||
	    			cardObjType.equals("MxBondedAdsl72_Card") ||
	    			cardObjType.equals("MxBondedAdsl72B_Card"))
	    	{
	    		CSCardData cardData = (CSCardData)context.getSelection(0).getParentInstance("Card").getData();
	    		cardDorvovanType = cardData.getCardDorvovanType().getCurrentValue();
	    	}
	    	
	    	adslType = TypeUtils.getAdslType(cardObjType, cardDorvovanType);
		}
		
	    return adslType;
    }

    /**
     * Get the applicability data for this panel.
     * 
     * @return the applicability data
     */
    private static Hashtable getApplicability()
    {
        // The first call fills the shared map, and later calls return the same instance without
        // rebuilding it.
        if (APPLICABILITY == null)
		{
            CSAdslConfigProfileData d = new CSAdslConfigProfileData();
            d.createAllAttributes();
            APPLICABILITY = d.makeAttrList();
        }
        return APPLICABILITY;
    }
}

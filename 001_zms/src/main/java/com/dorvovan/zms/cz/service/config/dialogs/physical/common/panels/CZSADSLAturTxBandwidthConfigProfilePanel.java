package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLongNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;

/**
 * This class implements a panel for configuring an ADSL ATUR Tx Bandwidth Configuration Profile.
 *
 */
public class CZSADSLAturTxBandwidthConfigProfilePanel extends CZConfigPanel
{

    private static final String PANEL_NAME_KEY = "AturTxBandwidthConfigProfile";

    /**
     * Holds the interleave maximum Tx rate field so that updateTransmitRate can read and cap it
     * after the panel is built; both stay null until addAttributes has run.
     */
    private ZLong zLong;
    private CZFWTextAttribute zTextAttr;

    /**
     * Creates the panel.
     * @param auxiliaryPanelTo the main panel.
     */
    public CZSADSLAturTxBandwidthConfigProfilePanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {
        super (PANEL_NAME_KEY, "properties.adslConfigProfile", auxiliaryPanelTo);
    }

    public boolean isMainDataObjectPanel() {
        return false;
    }

    /**
     * This function adds all attributes to this panel. The attributes is added using
     * addAttribute(AttributeComponent ac) and wraps the specific data type in the most suiting GUI
     * Component.
     */
    protected void addAttributes(){

        // ATUR rate mode combo box
        Hashtable ht = new Hashtable();
        ht.put(new Integer(1), getString("Fixed"));
        ht.put(new Integer(2), getString("AdaptAtStartUp"));
        ht.put(new Integer(3), getString("AdaptAtRunTime"));
        CZFWComboBox cb = new CZFWComboBox(ht);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("aturRateMode"),cb,
			     						getPanelName(),getDisplayString("AturRateMode"));
        addAttribute(cba);


     	// ATUR Channel FB Rate Maximum
        CZFWNumericTextField tf
             = new CZFWLongNumericTextField(10,10);
        addAttribute(new CZFWTextAttribute(new ZLong("aturChanFastMaxTxRate"),tf,getPanelName(),
                                           getString("AturChanFastMaxTxRate")));

        // ATUR Channel FB Rate Minimum
        tf = new CZFWLongNumericTextField(10,10);
        addAttribute(new CZFWTextAttribute(new ZLong("aturChanFastMinTxRate"),tf,getPanelName(),
                                           getString("AturChanFastMinTxRate")));

        // ATUR Channel Interleaving Rate Maximum
        tf = new CZFWLongNumericTextField(10,10);
        // Only this rate attribute is kept in fields, because it is the one value
        // updateTransmitRate adjusts.
        zLong= new ZLong("aturChanInterleaveMaxTxRate");
        zTextAttr = new CZFWTextAttribute(zLong,tf,getPanelName(),
                                           getString("AturChanInterleaveMaxTxRate"));
        addAttribute(zTextAttr);

        // ATUR Channel Interleaving Rate Minimum
        tf = new CZFWLongNumericTextField(10,10);
        addAttribute(new CZFWTextAttribute(new ZLong("aturChanInterleaveMinTxRate"),tf,getPanelName(),
                                           getString("AturChanInterleaveMinTxRate")));

        // ATUR Channel Max Interleave Delay
        tf = new CZFWNumericTextField(10,3);
        addAttribute(new CZFWTextAttribute(new ZInteger("aturChanMaxInterleaveDelay"),tf,getPanelName(),
                                           getString("AturChanMaxInterleaveDelay")));

        // ATUR Rate-to-Channel Ratio
        tf = new CZFWNumericTextField(10,3);
        addAttribute(new CZFWTextAttribute(new ZInteger("aturRateChanRatio"),tf,getPanelName(),
                                           getString("AturRateChanRatio")));
        
        // Version stays null when the selection has no parent device, and a null version is
        // treated as new enough, so all version-gated fields are shown.
        String version = null;
        CZFWBaseDevice deviceObj = (CZFWBaseDevice)context.getSelection(0).getParentInstance("Device");
        if ( deviceObj != null )
        {
        	version = deviceObj.getSwRunningVersion(); 
        }
        
        // The minimum Tx threshold is shown unless the running software is known to be older than
        // 1.12.
        if(null == version || !CZFWVersion.isCardSwVersion_LessThan_1_12(version)){
            // ATUR Minimum Tx Threshold
            tf = new CZFWLongNumericTextField(10,10);
            addAttribute(new CZFWTextAttribute(new ZLong("aturMinTxThreshAlarm"),tf,getPanelName(),
                    getString("AturMinTxThreshold")));
        }

        // Stays 0 when there is no parent card or its data is not CSCardData; 0 is then passed to
        // the card type checks below.
        int cardDorvovanType = 0;         
        CZFWBaseObject card = context.getSelection(0).getParentInstance("Card");
        if ( card != null )
        {
        	BaseData cardData = card.getData();
    		if (( cardData != null ) &&(cardData instanceof CSCardData ))
			{
    			cardDorvovanType = ((CSCardData)cardData).getCardDorvovanType().getCurrentValue();   
            }
        }
        // Templates always take the Broadcom branch, so a template never gets the Connexant INP
        // combo box even when no card is known.
        if ( isTemplate() || CZFWModelUtils.isAdslBroadcomCard(cardDorvovanType) ) 
        {
        	 // The Broadcom INP and PhyR fields need software 1.14.2 or later, or an unknown
        	 // version.
        	 if(null == version || !CZFWVersion.isCardSwVersion_LessThan_1_14_2(version)){
        		//ATUR Minimum INP for Broadcom card
        		tf = new CZFWNumericTextField(10,3);
                addAttribute(new CZFWTextAttribute(new ZInteger("aturMinINP"),tf,getPanelName(), 
										   getString("BroadcomAturMinInp")));
        		
                // ATUR PhyR support
                ht = new Hashtable();
                ht.put(new Integer(1), getDisplayString("Enabled"));
                ht.put(new Integer(2), getDisplayString("Disabled"));
                cba = new CZFWComboBoxAttribute(new ZInteger("aturPhyRSupport"),
                							 new CZFWComboBox(ht),getPanelName(),getDisplayString("AturPhyRSupport"));
                addAttribute(cba);
                
        		//ATUR PhyR Maximum INP for Broadcom card
        		tf = new CZFWNumericTextField(10,3);
                addAttribute(new CZFWTextAttribute(new ZInteger("aturPhyRmaxINP"),tf,getPanelName(), 
										   getString("BroadcomAturPhyRMaxInp")));
        		
        		//ATUR Minimum RS overhead for Broadcom card
        		tf = new CZFWNumericTextField(10,3);
                addAttribute(new CZFWTextAttribute(new ZInteger("aturPhyRminRSoverhead"),tf,getPanelName(), 
										   getString("AturPhyRMinRSoverhead")));
        		
        		//ATUR RTX ratio for Broadcom card
        		tf = new CZFWNumericTextField(10,3);
                addAttribute(new CZFWTextAttribute(new ZInteger("aturPhyRRtxRatio"),tf,getPanelName(), 
										   getString("AturPhyRRtxRatio")));
        	 }
        }
        else
        {
        	// For cards that support Annex A the mandatory INP is visible,
        	// for other cards it is hidden
            if(null == version || !CZFWVersion.isCardSwVersion_LessThan_1_14_2(version)){
    	    	// The following code is only for Connexant ANNEX-A cards
            	if (TypeUtils.isConnexantAnnexACard (cardDorvovanType))
            	{
    		    	// Keys are the stored INP values and the labels are their own numbers, so
    		    	// choosing "20" writes 20 to aturMinINP.
    		    	ht = new Hashtable();
    		        ht.put(new Integer(0), "0");
    		        ht.put(new Integer(1), "1");
    		        ht.put(new Integer(5), "5");
    		        ht.put(new Integer(10), "10");
    		        ht.put(new Integer(20), "20");
        	        //	The following code is only for Connexant ANNEX-A cards
    		        if (TypeUtils.isConnexantAnnexACard(cardDorvovanType))
    		    	{
    		        // This repeats the enclosing card check, so 40, 80 and 160 are always added on
    		        // this path and the list has eight values.
    		        ht.put(new Integer(40), "40");
    		        ht.put(new Integer(80), "80");
    		        ht.put(new Integer(160), "160");
    		    	}
    	           	cba = new CZFWComboBoxAttribute(new ZInteger("aturMinINP"),new CZFWComboBox(ht,true,true),getPanelName(),
    	        		   							getDisplayString("AturMinInp"));
    	            addAttribute(cba);
            	}
            }
        } 
        
        // Must come after every addAttribute call; attributes added later are not part of the
        // completed panel.
        addingComplete();
    }
    
    /**
     * Caps the ATUR interleave maximum Tx rate at the given rate when the rate mode
     * is adapt at runtime.
     * @param  maxTxRate	the maximum transmission rate allowed.
     * @param  txMode		how is ATUR set (fixed, adapt at startup, adapt at runtime)
     * @param  deviceType	type of device
     */
     public void updateTransmitRate( long maxTxRate, int txMode, String deviceType){
 
    	 // Mode 3 matches the "AdaptAtRunTime" entry in the rate mode combo box; the other modes
    	 // leave the rate unchanged.
    	 if (txMode == 3) { //Adapt at runtime
    		 // Throws a NullPointerException if called before addAttributes has set zTextAttr.
    		 long txth = ((ZLong)zTextAttr.getType()).getCurrentValue();
    		 // Only lowers the value: with a maximum of 8000 and a current value of 9000 the field
    		 // becomes 8000, while 7000 stays unchanged.
    		 if (txth > maxTxRate){
    			 // The value is passed as text, so the long is converted to a string before
    			 // setting it.
    			 zTextAttr.setTypeValue(maxTxRate + "");
    		 }
    	 }
    }
    
    /**
     * @see CZConfigPanel#needsPlatformFiltering
     */
    public boolean needsPlatformFiltering() {
        // Returning true asks the base panel to filter attributes by platform for this profile.
        return true;
    }
}

/*
 * Builds the DS1 port Configuration panel. addAttributes calls a fixed sequence of add* hooks, and
 * several of them are empty here so that subclasses can override them. The other hooks add
 * attributes only under certain conditions: template mode, the selected object's handle type
 * (E1ATM_Physical or T1ATM_Physical), the device's running software version, the product class, or
 * the card type. initPanel stores the selection's Device and Card ancestors in fields for
 * subclasses. The two constructors take either an applicability map and operation or a peer panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSDs1PortConfigurationPanel extends CZConfigPanel
{
    /**
     * Set by initPanel and null before it runs. Methods in this class do not read these fields;
     * they look up the ancestors from the context again.
     */
    protected CZFWDevice device = null;
    protected CZFWCard card = null;
    
    public CZSDs1PortConfigurationPanel(Map applicability, 
                                        int operation,
                                        CZFWPanelContainer container)
    {
        super("Configuration", "properties.ds1Port", applicability, operation, container);
    }

    public CZSDs1PortConfigurationPanel(CZAbstractObjectConfigPanel peerPanel)
    {
        super("Configuration", "properties.ds1Port", peerPanel);
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel#addAttributes()
     */
    protected void addAttributes()
    {
        // The calls run in this order, so the attributes are added in this order. Moving a call
        // changes where its attribute is added.
        addCircuitIdAttr();
        addModeAttr();
        addLineCodingAttr();
        addLineTypeAttr();
        addTransmitClockSource();        
        addSignalModeAttr();
        addClockSourceEligibleAttr();
        addLineLengthAttr();
        addCsuLineLengthAttr();
        addLineTrapEnableAttr();
        addCellScrambleAttr();
        addCosetPolynomialAttr();
        addTimeslotAssignmentAttr();
        addProtocolEmulationAttr();
        addGroupIndexAttr();
        addClockAdaptiveQuality();
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel#initPanel()
     */
    protected void initPanel()
    {
        super.initPanel();
        device = (CZFWDevice) context.getSelection(0).getParentInstance("Device");
        // A plain cast, so it is null when the selection has no Card ancestor.
        card = (CZFWCard) context.getSelection(0).getParentInstance("Card");
    }
    
    protected void addCircuitIdAttr()
    {
        CZFWTextField tf = new CZFWTextField(15,32);
        CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("circuitIdentifier"), tf,
                                                      getPanelName(), getString("NameCircuitID"));  
        // The attribute is built even for a template, but it is added only for a real object. Bulk
        // modify is switched off for it.
        tfa.getDisplayMode().setBulkModify(false);

        if (!isTemplate())
        {
            addAttribute(tfa);
        }
    }
    
    protected void addModeAttr()
    {
        //This method does nothing...just there for extensions to do something
    }
    
    protected void addLineCodingAttr()
    {
        //This method does nothing...just here for extensions to do something
    }

    protected void addLineTypeAttr()
    {
        //This method does nothing...just here for extensions to do something
    }
    
    protected void addSignalModeAttr()
    {
        //This method does nothing...just here for extensions to do something
    }

    protected void addTransmitClockSource()
    {
        // Keys 1 to 4 are the stored transmitClockSource codes. The values are only their labels.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(1), getString("LoopTiming"));
        ht.put(new Integer(2), getString("LocalTiming"));
        ht.put(new Integer(3), getString("ThroughTiming"));
        ht.put(new Integer(4), getString("Sonet_ThroughTiming"));
        
        CZFWComboBox cb = new CZFWComboBox(ht);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("transmitClockSource"), cb, getPanelName(), getString("TransmitClockSource"));
        addAttribute(cba);      
    }
    
    protected void addClockSourceEligibleAttr()
    {
        if (isTemplate())
        {
            return;
        }
        
        // Returns early in three cases: when the type is unknown (null), for either ATM physical
        // type, and (above) for templates. Only other known non-template types get the eligibility
        // check box.
        String sType = getSelectedObjectType();
        if(sType == null || sType.equals("E1ATM_Physical") || sType.equals("T1ATM_Physical"))
        {
            return;
        }
        
        // The two values are passed in the order 2, 1, the reverse of the 1, 2 used by the line
        // trap check box below.
        CZFWCheckBox chb = new CZFWCheckBox(2, 1, getString("Eligible"), getString("NonEligible")); 
        CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger("clockSourceEligibility"), chb, 
                                                               getPanelName(), getString("ClockSourceEligibility"));
        addAttribute(chba);
    }

    protected void addLineLengthAttr()
    {
        //This method does nothing...just here for extensions to do something
    }

    protected void addCsuLineLengthAttr()
    {
        //This method does nothing...just here for extensions to do something
    }

    protected void addLineTrapEnableAttr()
    {
    	CZFWCheckBox chb = new CZFWCheckBox(1, 2);
        CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger("lineStatusChangeTrapEnable"), chb, getPanelName(), getString("LineTrapEnable"));
        addAttribute(chba);
    }

    protected void addCellScrambleAttr()
    {
        String sType = getSelectedObjectType();
        // The reverse of the eligibility test: only the two ATM physical types get cell scramble.
        // A null type gets neither cell scramble nor eligibility.
        if(sType != null && (sType.equals("E1ATM_Physical") || sType.equals("T1ATM_Physical")))
        {
            CZFWCheckBox chb = new CZFWCheckBox();
            addAttribute(new CZFWCheckBoxAttribute(new ZInteger("cellScramble"), chb, getPanelName(), getString("CellScramble")));
        }
    }

    protected void addCosetPolynomialAttr()
    {
        String sType = getSelectedObjectType();
        if(sType != null && (sType.equals("E1ATM_Physical") || sType.equals("T1ATM_Physical")))
        {
            CZFWCheckBox chb = new CZFWCheckBox();
            addAttribute(new CZFWCheckBoxAttribute(new ZInteger("cosetPolynomial"), chb, getPanelName(), getString("CosetPolynomial")));
        }
    }

    protected void addProtocolEmulationAttr()
    {
        //This method does nothing...just here for extensions to do something
    }

    /**
     * Returns the selected object's handle type name. It returns null for a template, for no
     * selection, for missing data or for a missing handle. Callers treat null as "not an ATM
     * type".
     */
    protected String getSelectedObjectType()
    {
        CZFWBaseObject selected = context.getSelection(0);
        if (!isTemplate() && selected != null)
        {
            BaseData data = selected.getData();
            if (data == null) return null;
            BaseHandle handle = data.getHandle();
            if (handle == null) return null;
            return handle.getTypeAsString();
        }
        return null;
    }

    protected void addTimeslotAssignmentAttr()
    {
        //This method does nothing...just here for extensions to do something
    }

    protected void addGroupIndexAttr(){
    	if( isTemplate()) return;

        String version = null;
        // If the device or its version cannot be read, version stays null and the version gate
        // below lets the field through.
        CZFWBaseDevice deviceObj = (CZFWBaseDevice) context.getSelection(0).getParentInstance("Device");
        if( deviceObj != null ){
        	version = deviceObj.getSwRunningVersion();
        }
        
    	// The field is hidden only when a version is known and the check reports it as below 1.13.
    	if( version != null && CZFWVersion.isCardSwVersion_LessThan_1_13( version )){
    		return;
    	}
    	
    	CZFWNumericTextField ntf = new CZFWNumericTextField(3,10);
    	// The value is a ZString, even though it is edited in a numeric field.
    	CZFWTextAttribute tfa = new CZFWTextAttribute( new ZString(
		"groupIndex"), ntf, getPanelName(), getString("GroupNumber") );
    	addAttribute(tfa);

    }    

    protected void addClockAdaptiveQuality(){
	if( isTemplate()) return;
	CZFWBaseObject device = context.getSelection(0).getParentInstance("Device");
	// Requires a Device ancestor that is not a 1U product. Templates returned above.
	if(device != null && !TypeUtils.is1UProduct(device.getData())){
			CZFWBaseObject card = context.getSelection(0).getParentInstance("Card");
			CSCardData cardData = (CSCardData) card.getData();
			// Only a card whose type code passes the PWE24 T1/E1 check gets the field, with keys 1
			// to 4 as the stored quality codes.
			if( cardData != null && TypeUtils.isT1E1Pwe24Card( cardData.getCardDorvovanType()
					.getCurrentValue() ) ){
				Hashtable clockAdaptiveQuality = new Hashtable();
				clockAdaptiveQuality.put(new Integer(1), getString("Stratum1"));
				clockAdaptiveQuality.put(new Integer(2), getString("Stratum3"));
				clockAdaptiveQuality.put(new Integer(3), getString("Stratum3E"));
				clockAdaptiveQuality.put(new Integer(4), getString("Stratum4"));
				CZFWComboBox clockAdaptiveQualityCb = new CZFWComboBox(clockAdaptiveQuality);
				CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger(
			         "clockAdaptiveQuality"), clockAdaptiveQualityCb, getPanelName(), getString("clockAdaptiveQuality"),3);
				addAttribute(cba);
		    }
	}
    }
}

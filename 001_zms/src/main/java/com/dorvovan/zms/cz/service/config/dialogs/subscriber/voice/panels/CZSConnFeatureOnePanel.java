package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * This panel contains all the attributes for setting Connection
 * Feature One.
 * 
 */

public class CZSConnFeatureOnePanel extends CZConfigPanel {
    
    private static final String PANEL_NAME_KEY = "ConnectionFeatureOne";
    private CZFWComboBox hfcb;
    private CZFWComboBox ohscb;
    private CZFWComboBox aohcb; 
    /**
     * This field and those below it stay null unless addAttributes gets past the version checks
     * that guard them; for plarcb the operation must also be modify.
     */
    private CZFWComboBox plarcb;
    private CZFWComboBox ctxcb;
    private CZFWComboBox cwcb;
    private CZFWComboBox confcb;
    private CZFWComboBox reversePolarityCb;
    private CZFWComboBox voiceOnlyCb;

    public CZSConnFeatureOnePanel(Map applicability, int op,
            CZFWPanelContainer container){
        super(PANEL_NAME_KEY, "properties.subscriber", applicability, op, container,null,false);
          addAttributes();
       
    }
 
    public CZSConnFeatureOnePanel(Map applicability, int op,
			CZFWPanelContainer container, int connType) {
		super(PANEL_NAME_KEY, "properties.subscriber", applicability, op,
				container, null,false);
		addAttributes();
	}

    protected void addAttributes() {
        
        // One value table is shared by every combo: key 0 shows Disabled and key 1 shows Enabled.
        Hashtable yesNoHt = new Hashtable();
        yesNoHt.put(new Integer(0), getString("Disabled"));
        yesNoHt.put(new Integer(1), getString("Enabled"));
        
        hfcb = new CZFWComboBox(yesNoHt);
        // The int argument is the bit position within featureSetOne. Hook flash is bit 0, and each
        // later feature takes the next position, up to voice only at bit 8.
        CZFWBitSetAttribute bsa = new CZFWBitSetAttribute(new ZBitSet("featureSetOne"), 
                0, hfcb, getPanelName() ,
                getDisplayString("hookFlash"));
        addAttribute(bsa);
        
        ohscb = new CZFWComboBox(yesNoHt);
        bsa = new CZFWBitSetAttribute(new ZBitSet("featureSetOne"), 
                1, ohscb, getPanelName(),
                getDisplayString("onHookSignalling"));
        addAttribute(bsa);
        
        aohcb = new CZFWComboBox(yesNoHt);
        bsa = new CZFWBitSetAttribute(new ZBitSet("featureSetOne"), 
                2, aohcb, getPanelName(),
                getDisplayString("alwaysOffHook"));
        addAttribute(bsa);
        // Always-off-hook is preset to 0 only on add; on modify this combo is not preset here.
        if(isAdd()){
        	aohcb.setValueAsSelected("0");
        }
        CZFWBaseDevice device = 
        	(CZFWBaseDevice) getContainer().getContext().getFirst().getInstance("Device");
        
        String swVersion = CZFWVersion.getDeviceVersion(device);
        
        // A missing version is handled like a card older than 1.11: only the first three bits are
        // shown. This matches the three-value form in getFeatureSelectedString.
        if((swVersion == null) || (CZFWVersion.isCardSwVersion_LessThan_1_11(swVersion))) {
        	return;
        }
        
    	// PLAR (bit 3) is offered only on modify, which is why getFeatureSelectedString appends
    	// plarcb only when isMod() is true.
    	if(isMod()){
    		plarcb  = new CZFWComboBox(yesNoHt);
        	bsa = new CZFWBitSetAttribute(new ZBitSet("featureSetOne"), 
        			3, plarcb, getPanelName() ,
        			getDisplayString("plar"));
        	addAttribute(bsa);
        }
    	
    	cwcb = new CZFWComboBox(yesNoHt);
        bsa = new CZFWBitSetAttribute(new ZBitSet("featureSetOne"), 
                4, cwcb, getPanelName(),
                getDisplayString("callWait"));
        addAttribute(bsa);
        
        ctxcb = new CZFWComboBox(yesNoHt);
        bsa = new CZFWBitSetAttribute(new ZBitSet("featureSetOne"), 
                5, ctxcb, getPanelName(),
                getDisplayString("callTransfer"));
        addAttribute(bsa);
        ctxcb.setValueAsSelected("0");

        
        // confcb is built and preset to 0 before the 1.12 check. Cards from 1.11 up to 1.12
        // therefore have no conference attribute, yet still have a combo that getPostPlarString
        // and getFeatureSelectedString read.
        confcb = new CZFWComboBox(yesNoHt);
        confcb.setValueAsSelected("0");
        
        if((swVersion == null) || (CZFWVersion.isCardSwVersion_LessThan_1_12(swVersion))) {
        	return;
        }
        
        bsa = new CZFWBitSetAttribute(new ZBitSet("featureSetOne"), 
                6, confcb, getPanelName(),
                getDisplayString("conference"));
        addAttribute(bsa);     
        
        if((swVersion == null) || (CZFWVersion.isCardSwVersion_LessThan_1_14_2(swVersion))) {
        	return;
        }
        
        reversePolarityCb = new CZFWComboBox(yesNoHt);
        reversePolarityCb.setValueAsSelected("0");
        bsa = new CZFWBitSetAttribute(new ZBitSet("featureSetOne"), 
        		7, reversePolarityCb, 
        		getPanelName(), getDisplayString("reversePolarity"));
        addAttribute(bsa);
        
        if((swVersion == null) || (CZFWVersion.isCardSwVersion_LessThan_1_15_1_319(swVersion))) {
        	return;
        }
        voiceOnlyCb = new CZFWComboBox(yesNoHt);
        voiceOnlyCb.setValueAsSelected("0");
        bsa = new CZFWBitSetAttribute(new ZBitSet("featureSetOne"), 
        		8, voiceOnlyCb, 
        		getPanelName(), getDisplayString("voiceOnly"));
        addAttribute(bsa);
        
    }
    
    protected void addPanelObjectTypes() {
       addToPanelObjectTypes("SubVoiceConn");
    }
    
    /**
     * Concatenates the hook flash, on-hook signalling and always-off-hook selections, the three
     * values that come before the PLAR bit.
     */
    public String getPrePlarString() {
        return new StringBuffer().append(hfcb.getSelectedValue())
                .append(ohscb.getSelectedValue())
                .append(aohcb.getSelectedValue()).toString();
    }
    
    public String getPostPlarString() {
        String postPlarString = new StringBuffer().append(cwcb.getSelectedValue())
		        .append(ctxcb.getSelectedValue())
		        .append(confcb.getSelectedValue()).toString();
        

        CZFWBaseDevice device = 
        	(CZFWBaseDevice) getContainer().getContext().getFirst().getInstance("Device");
        String swVersion = CZFWVersion.getDeviceVersion(device);
        
        if(!CZFWVersion.isCardSwVersion_LessThan_1_14_2(swVersion)) {
        	postPlarString += reversePolarityCb.getSelectedValue();
        	
        	if(!CZFWVersion.isCardSwVersion_LessThan_1_15_1_319(swVersion)) {
        		postPlarString += voiceOnlyCb.getSelectedValue();
        	}
        }
        
	    return postPlarString;
    }
    
    /**
     * Gives the full ordered selection. Below 1.11, or with no version, it returns only the first
     * three values. Otherwise the order is hook flash, on-hook signalling, always off hook, PLAR
     * (modify only), call waiting, call transfer, conference, then the version-gated reverse
     * polarity and voice only. For example, modify on a 1.14.2 card yields eight values and add on
     * the same card yields seven.
     */
    public String getFeatureSelectedString() {		
    	CZFWBaseDevice device = 
    		(CZFWBaseDevice) getContainer().getContext().getFirst().getInstance("Device");
    	String swVersion = CZFWVersion.getDeviceVersion(device);
    	
    	if((swVersion == null) || (CZFWVersion.isCardSwVersion_LessThan_1_11(swVersion))) {
	        return new StringBuffer().append(hfcb.getSelectedValue())
        		.append(ohscb.getSelectedValue())
        		.append(aohcb.getSelectedValue()).toString();
    	}
    	
    	// Features the card's version does not support stay as empty strings, so appending them
    	// adds nothing.
    	String rpValue = "";
    	String voValue = "";
    	if(!CZFWVersion.isCardSwVersion_LessThan_1_14_2(swVersion)) {
    		rpValue = reversePolarityCb.getSelectedValue();
    		if(!CZFWVersion.isCardSwVersion_LessThan_1_15_1_319(swVersion)) {
    			voValue = voiceOnlyCb.getSelectedValue();
    		}
    	}
    	
    	if(isMod()){
    		return new StringBuffer().append(hfcb.getSelectedValue())
    	        .append(ohscb.getSelectedValue())
    	        .append(aohcb.getSelectedValue())
    	        .append(plarcb.getSelectedValue())
    	        .append(cwcb.getSelectedValue())
    	        .append(ctxcb.getSelectedValue())
    	        .append(confcb.getSelectedValue())
    	        .append(rpValue)
    	        .append(voValue).toString();
    	}else{    	
	        return new StringBuffer().append(hfcb.getSelectedValue())
	        .append(ohscb.getSelectedValue())
	        .append(aohcb.getSelectedValue())
	        .append(cwcb.getSelectedValue())
	        .append(ctxcb.getSelectedValue())
	        .append(confcb.getSelectedValue())
	        .append(rpValue)
	        .append(voValue).toString();
    	}
    }
    
       
}

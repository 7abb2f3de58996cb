/*
 * Builds the set of configuration panels for one subscriber voice connection, one panel per
 * endpoint object type. The framework asks createCompositeObjectTypes for the type names, then
 * calls createPanel for each one; constructPanels starts this run. In add mode every endpoint type
 * the device supports is offered; otherwise the stored endpointType picks a fixed pair of types.
 * The voice connection data set through setData decides whether hunt group variants and VoIP
 * panels are used. It should therefore be set before the panels are built.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractCompositeConfigPanelFactory;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZCompositeConfigPanel;

import java.util.ArrayList;
import java.util.List;

public class CZSEndpointPanelFactory extends CZAbstractCompositeConfigPanelFactory {

	/**
	 * Numeric connection type code that selects which endpoint object types are required and which
	 * hunt group panel variants apply; it is also copied onto every panel created.
	 */
	private int endpointType; 
    private CZFWBaseDevice device;
    /**
     * Voice connection data supplied through setData; it may still be null when panels are built,
     * and several checks below guard for that.
     */
    private CSSubVoiceConnData data;
    private boolean isSIP;
    
    public CZSEndpointPanelFactory(int op, int endpointType, CZFWBaseDevice device){
        super(op);
        this.endpointType = endpointType;
        this.device = device;
    }
    
    /**
     * Passes false to the inherited panel creation routine, which drives
     * createCompositeObjectTypes and createPanel.
     */
    public void constructPanels() {
        createPanels(false);
    }

    /**
     * Maps an endpoint object type name to its panel, or returns null for a name not matched here.
     * The SIP flag is recomputed on every call from the first selection's parent "Device"
     * instance, where protocol value 1 counts as SIP. For example, "SubVoicePots_EndPoint" with
     * endpointType 14 on a SIP device gives the hunt group POTS panel, and any other combination
     * gives the plain POTS panel.
     */
    protected CZCompositeConfigPanel createPanel(String objectType) {
    	CZSEndpointPanel panel = null;
        
        // hunt group panels are only used on SIP devices
        isSIP = ((CZFWBaseDevice) getContainer().getContext().getSelection(0).getParentInstance("Device"))
                .getVoIPSystemProtocol() == 1;
        if(objectType.equals("SubVoiceAal2_EndPoint")) {
        	panel = new CZSAal2Panel(getOp(), getContainer(), device);
        } else if (objectType.equals("SubVoiceElcpAal2_EndPt")){
        	panel = new CZSElcpAal2Panel(getOp(), getContainer(), device);
        } else if(objectType.equals("SubVoiceGr303_EndPoint")) {
        	panel = new CZSGr303Panel(getOp(), getContainer(), device);
        } else if(objectType.equals("SubVoiceV52_EndPoint")){
        	panel = new CZSV52Panel(getOp(), getContainer(), device);
        } else if(objectType.equals("SubVoiceIsdn_EndPoint")){
        	panel = new CZSIsdnPanel(getOp(), getContainer(), device);
        } else if(objectType.equals("SubVoicePots_EndPoint")) {
        	if(endpointType == 14 && isSIP){
        		panel = new CZSHuntGroupsPotsPanel(getOp(), getContainer(), device);
        	} else {
        		panel = new CZSPotsPanel(getOp(), getContainer(), device);
        	}
        } else if(objectType.equals("SubVoiceEbs_EndPoint")){
        	panel = new CZSEbsPanel(getOp(), getContainer(), device);
        } else if(objectType.equals("SubVoiceDsOne_EndPoint")){
        	if(endpointType == 8 && isSIP){
        		panel = new CZSHuntGroupsDsOnePanel(getOp(), getContainer(), device);
        	} else {
        		panel = new CZSDsOnePanel(getOp(), getContainer(), device);
        	}
        } else if(objectType.equals("SubVoiceIsdnSig_EndPoint")){
        	panel = new CZSIsdnSigPanel(getOp(), getContainer(), device);
        } else if(objectType.equals("SubVoiceVoip_EndPoint")){
        	panel = new CZSVoIPPanel(getOp(), getContainer(), device);
        	
        	// When the connection has hunt group value 1, the VoIP panel is renamed and every
        	// attribute shown on the table is moved into the VoIP_Config category. Its panel
        	// display flag is switched off while the category changes and then switched back on.
        	if (data != null && data.getHuntGroup().getCurrentValue() == 1) {
        		panel.setPanelName(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.voIP",
                		"VoIP_Config"));

        		for (int i=0; i<panel.getAttributes().size(); i++) {
        			CZFWBaseAttribute attr = (CZFWBaseAttribute)panel.getAttributes().elementAt(i);
        			if (attr.getDisplayMode().displayOnTable()) {
        				attr.getDisplayMode().setDisplayOnPanel(false);
        				attr.setCategory(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.voIP",
                        		"VoIP_Config"));
        				attr.getDisplayMode().setDisplayOnPanel(true);
        			}
        		}
        	}
        }
        if (panel == null) {
        	return null;
        }
        panel.setEndpointType(endpointType);
        return panel;
    }

	/**
	 * isAdd comes from the base factory's operation code passed to the constructor.
	 */
	protected List createCompositeObjectTypes() {
		if(isAdd()) {
			return createAllCompositeObjectTypes();
		} else {
			return createRequiredCompositeObjectTypes();
		}
	}

    /**
     * Returns true only when at least one panel already exists.
     */
    protected boolean createRemainingPanels(List currentPanels) {
        return currentPanels.isEmpty() ? false : true;
    }

    /**
     * Keeps panels in the order the type list produced them.
     */
    protected List orderPanels(List panels) {
    	return panels;
    }

    /**
     * In add mode the base five types are always offered. True MALC and ZEdge 6200 devices add
     * VoIP, DS1 and ISDN signalling, and true MALC also adds EBS. Single-card MALC devices add
     * VoIP and ISDN signalling through a separate check.
     */
    private List createAllCompositeObjectTypes() {
    	List types = new ArrayList(8);
    	types.add("SubVoiceAal2_EndPoint");
    	types.add("SubVoiceGr303_EndPoint");
    	types.add("SubVoiceV52_EndPoint");
    	types.add("SubVoiceIsdn_EndPoint");
    	types.add("SubVoicePots_EndPoint");
    	if (TypeUtils.isTrueMALC(device.getData()) || TypeUtils.isZEdge6200(device.getData())) {
	    	types.add("SubVoiceVoip_EndPoint");
	    	types.add("SubVoiceDsOne_EndPoint");
	    	types.add("SubVoiceIsdnSig_EndPoint");
    		if(TypeUtils.isTrueMALC(device.getData())){
    			types.add("SubVoiceEbs_EndPoint");
    		}
    	}
    	if(TypeUtils.isSingleCardMalc((CSDeviceData)device.getData())){
    		types.add("SubVoiceVoip_EndPoint");
    		types.add("SubVoiceIsdnSig_EndPoint");
    	}
    	
    	return types;
    }
    
    /**
     * Each endpointType yields its own list of types, and an unknown code gives an empty list. For
     * hunt group capable types 14, 19 and 8, the analog-side type is listed only when data exists
     * and its hunt group value is not 1. For example, type 14 with hunt group value 1, or with no
     * data, gives only VoIP, and otherwise it gives POTS then VoIP.
     */
    private List createRequiredCompositeObjectTypes() {
    	List types = new ArrayList(2);
    	if(endpointType == 1) {
    		types.add("SubVoiceAal2_EndPoint");
    		types.add("SubVoiceGr303_EndPoint");
    	} else if (endpointType == 11) {
    		types.add("SubVoiceElcpAal2_EndPt");
    		types.add("SubVoiceV52_EndPoint");  
    	} else if(endpointType == 2) {
    		types.add("SubVoiceAal2_EndPoint");
    		types.add("SubVoiceV52_EndPoint");    		
    	} else if(endpointType == 5) {
    		types.add("SubVoiceIsdn_EndPoint");
    		types.add("SubVoiceAal2_EndPoint");
    	} else if(endpointType == 4){
    		types.add("SubVoicePots_EndPoint");
    		types.add("SubVoiceAal2_EndPoint");
        } else if(endpointType == 6){
        	types.add("SubVoicePots_EndPoint");
    		types.add("SubVoiceGr303_EndPoint");
    		// Type 6 adds VoIP only when an ESA mode value is present and true; this branch reads
    		// data without a null check.
    		if(data.getEsaMode() != null && data.getEsaMode().getCurrentValue())
    			types.add("SubVoiceVoip_EndPoint");
    	} else if(endpointType == 13){
    		types.add("SubVoiceEbs_EndPoint");
    		types.add("SubVoiceGr303_EndPoint");
    	} else if(endpointType == 7){
			types.add("SubVoicePots_EndPoint");
			types.add("SubVoiceV52_EndPoint");    	
		} else if(endpointType == 16){
    		types.add("SubVoicePots_EndPoint");
    		types.add("SubVoiceDsOne_EndPoint");	 
		} else if(endpointType == 3){
    		types.add("SubVoiceVoip_EndPoint");
    		types.add("SubVoiceGr303_EndPoint");
    	} else if(endpointType == 14){
    		if(data!= null && data.getHuntGroup().getCurrentValue() != 1){
    			types.add("SubVoicePots_EndPoint");
    		}
    		types.add("SubVoiceVoip_EndPoint");				
    	} else if(endpointType == 19){
    		if(data != null && data.getHuntGroup().getCurrentValue() != 1) {
    			types.add("SubVoiceEbs_EndPoint");
    		}
    		types.add("SubVoiceVoip_EndPoint");
		} else if(endpointType == 8){
    		if(data != null && data.getHuntGroup().getCurrentValue() != 1) {
    			types.add("SubVoiceDsOne_EndPoint");
    		}
    		types.add("SubVoiceVoip_EndPoint");
    	} else if(endpointType == 15){
    		types.add("SubVoiceIsdnSig_EndPoint");
    		types.add("SubVoiceVoip_EndPoint");
    	} else if(endpointType == 10) {
    		types.add("SubVoiceV52_EndPoint");
			types.add("SubVoiceVoip_EndPoint");
    	} else if(endpointType == 20) {
    		types.add("SubVoiceIsdn_EndPoint");
			types.add("SubVoiceVoip_EndPoint");
    	}
    	
    	return types;
	}

	/**
	 * Must be called before the panels are created for the hunt group and ESA checks to see the
	 * connection.
	 */
	public void setData(CSSubVoiceConnData voiceData){
		this.data = voiceData;
	}
	
	public CSSubVoiceConnData getData() { 
		return data;
	}
}

package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.utils.CZSActivePortRetriever;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

/**
 * This is a gateway level of the CZFWSubscriber hierarchy.
 * 
 * 
 */
public class CZFWSubscriberGWPort extends CZFWInstance {

    /**
     * Create an empty instance.
     */
    public CZFWSubscriberGWPort() {
    }

    /**
     * Create an instance using the specified data and setting the parent of the
     * instance.
     * 
     * @param data,
     *            entity represented by this instance.
     * @param parent,
     *            parent of this instance.
     */
    public CZFWSubscriberGWPort(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    }

    /**
     * Cannot modify
     * 
     * @return false.
     */
    public boolean isModifyApplicable() {
        return false;
    }

    /**
     * Cannot delete
     * 
     * @return false.
     */
    public boolean isDeleteApplicable() {
        return false;
    }

    /**
     * View is not applicable
     * 
     * @return false
     */
    public boolean isViewApplicable() {
        return false;
    }

    /**
     * Create the name of the instance and return it
     * 
     * @return, name of instance.
     */
    public String createName() {
        CSSubscriberPortData sub = (CSSubscriberPortData) getData();
        return sub.getName().getCurrentValue();
    }

    protected void retrieveActivePort() {
        CZSActivePortRetriever portRetriever = new CZSActivePortRetriever(
                getParentHandle(), null, new activePortListener());
        // Looks up the active port by the line group id of this port; the listener fills in
        // shelfSlotPort when the answer arrives.
        portRetriever.retrievePort("lineGroupId",
                ((CSSubscriberPortData) getData()).getLgId().getCurrentValue());
    }

    private class activePortListener implements CZFWNotifyListener {
        public activePortListener() {
        }

        public void notify(Object obj) {
            // Results that are null or not physical data are ignored, so shelfSlotPort keeps its
            // previous value, which starts as an empty string.
            if (obj != null && obj instanceof CSPhysicalData) {
                shelfSlotPort = CZSServiceUtils
                        .getShelfSlotPortString((CSPhysicalData) obj);
                // Tells observers the port location changed so the displayed node can update.
                fireModifyEvent();
            }
        }
    }
    
    private String getRole(){
    	CSSubscriberPortData data = (CSSubscriberPortData)getData();
    	// Returned for any role other than 1, 2, 4, 8 or 12.
    	String role = "Unknown role";
    	
    	int r = data.getDeviceRole().getCurrentValue();
    	if(r == 1){
    		role = getString("CPEGW");
    	}else if(r == 4){
    		role = getString("DataGW");
    	}else if(r == 8){
    		role = getString("VoiceGW");
    	}else if(r == 2){
    		role = getString("DLCGW");
    	}else if(r == 12){
    		role = getString("DVGW");
    	}
    	
    	return role;
    }
    
    protected boolean isValidContainerType(String containerType){
    	CSSubscriberPortData data = (CSSubscriberPortData)getData();
    	boolean valid = false;
		
		// Accepts every container type; the data above is not consulted.
		return true;    	
    }
    /**
     * Only DLC gateways (role 2) are leaves.
     *
     * @return true for a DLC gateway, false otherwise.
     */
    public boolean isLeaf() {
    	CSSubscriberPortData data = (CSSubscriberPortData)getData();
    	boolean isLeaf = false;
    	
    	int role = data.getDeviceRole().getCurrentValue();
    	// Only role 2 is a leaf; all other roles, including unknown ones, can expand.
    	if(role == 2){
    		isLeaf = true;
    	}
    	
    	return isLeaf;
    }
    
    protected void initGraphics() {
    }

    private String getString(String key){
    	return CZRResBundle.getString("properties.framework", key);
    }
    
    /**
     * Shelf/slot/port text from the active-port lookup; empty until the lookup answers.
     */
    String shelfSlotPort = "";
}

package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSCardExternalRelayData;

/**
 * A single external relay on a card. Relays cannot be deleted here.
 */
public class CZFWCardExternalRelay extends CZFWInstance {
	
    public CZFWCardExternalRelay() {
        super();
    }
    
    
    /** constructor for CZFWCardExternalRelay
     * @param data proto data which can be used to initialize this objects proto
     * @param parent the parent of this relay
     */
    public CZFWCardExternalRelay(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    }
    public boolean isDeleteApplicable() {
        return false;
    }
    /**
     * Method called by the CZFWObject constructor(s) to create the objects
     * name.  This method must be implemented by derived classes.  
     */
     public String createName() {
         CSCardExternalRelayData data = (CSCardExternalRelayData)getData();
        // Example: name "Door" and relay id 2 give "Door - 2". Assumes the data is
        // CSCardExternalRelayData and not null.
        String name = new StringBuffer().append(data.getName().getCurrentValueAsString())
        	.append(" - ").append(data.getRelayId().getCurrentValueAsString()).toString();
         return name;
     }

     protected void initGraphics() {
	    // no custom icon for relays
    } 
}

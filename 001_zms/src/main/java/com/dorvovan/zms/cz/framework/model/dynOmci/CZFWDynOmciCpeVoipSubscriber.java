/*
 * Represents one DynOmciCpeVoipSubscriber entry in the model tree, backed by a
 * CSDynOmciCpeVoipSubscriberData record. Its display name is read from that record's name
 * attribute, it draws no graphics of its own, and it reports "Config" as its service type.
 */
package com.dorvovan.zms.cz.framework.model.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipSubscriberData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;

public class CZFWDynOmciCpeVoipSubscriber  extends CZFWInstance {

    public CZFWDynOmciCpeVoipSubscriber(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    }
    
    public CZFWDynOmciCpeVoipSubscriber() {
        super();
    }  
    
    public String createName() {
    	CSDynOmciCpeVoipSubscriberData    	data;
    	String                          	name;    	     
    
    	// This cast throws ClassCastException if the instance was built with any other kind of
    	// BaseData.
    	data = (CSDynOmciCpeVoipSubscriberData)getData(); 
    	name = data.getName().getCurrentValueAsString();    	
    	
        return name;
    }   
    
    /**
     * This is left empty, so this instance sets up no graphics.
     */
    protected void initGraphics() {
    }    
    
    public String getServiceType() {
        return("Config");
    }    
    
}

/*
 * Represents one malicious caller entry. Its display name is the name attribute of its
 * CSMaliciousCallerData, it offers the "Config" service, and it never builds a graphics delegate.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSMaliciousCallerData;

public class CZFWMaliciousCaller extends CZFWInstance {
    
    /**
     * default constructor
     */
    public CZFWMaliciousCaller() {      
    }
    
    
    public CZFWMaliciousCaller(BaseData data, CZFWBaseObject parent){
        super(data, parent);
    }
    
    
    public String createName() {
        
        // The data must be CSMaliciousCallerData, or this cast throws.
        CSMaliciousCallerData data = (CSMaliciousCallerData) getData();
        
        return data.getName().getCurrentValueAsString();
    }
    
    
    public String getServiceType() {        
        return "Config";
    }
    
    
    protected void initGraphics() {
       //no graphics for this.
    }
    
    
    

}

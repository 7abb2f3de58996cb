/*
 * A trace route entry in the model tree, named by the target address in its trace route data and
 * served by the Config service.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSTraceRouteData;

public class CZFWTraceRoute extends CZFWInstance {

    public CZFWTraceRoute() {
    }

    public CZFWTraceRoute(BaseData data,CZFWBaseObject parent){
        super(data, parent);
    }
    
    public String createName() {
        
        // The cast requires this instance's data to be trace route data.
        CSTraceRouteData data = (CSTraceRouteData)getData();

        // The name is the target address.
        return data.getTargetAddress().getCurrentValueAsString();

    }
    
    public String getServiceType(){
        return "Config";
    }

    protected void initGraphics() {
    }
}

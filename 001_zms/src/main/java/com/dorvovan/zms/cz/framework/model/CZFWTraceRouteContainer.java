/*
 * Lists trace route entries, creating a CZFWTraceRoute for each data record. TraceRoute is passed
 * to the parent constructor and is also used as the permission key. The container uses the Config
 * service and the same image for its small and large icons.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWTraceRouteContainer extends CZFWContainer {

    /** Creates a new instance of CZFWTraceRouteContainer */
    public CZFWTraceRouteContainer(CZFWBaseObject parent) {
        
       super("TraceRoute", parent);
    }

    public CZFWBaseObject createInstance(BaseData data) {

        // Each child gets this container as its parent.
        return new CZFWTraceRoute(data, this);
    }

    public String getTemplateType() {
        return "TraceRouteTemplate";
    }

    public String getPermissionKey() {
        return "TraceRoute";
    }
    
    public String getServiceType(){
        return "Config";
    }
    
    protected ImageIcon initLargeIcon() {
        
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
    }
    
    protected ImageIcon initSmallIcon() {
        
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
    }
    
    public String createName() {
        return CZRResBundle.getString("properties.framework", "TraceRoute");
    }
}

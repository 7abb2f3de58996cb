/*
 * Groups malicious caller entries under the type "MaliciousCaller". Each data object becomes a
 * CZFWMaliciousCaller whose parent is this container, and graphicsInit is not called for it.
 * Templates of type "MaliciousCallerTemplate" are listed under a root handle. Notification service
 * is switched off, and the generic device images are used as icons.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWMaliciousCallerContainer extends CZFWContainer {

    
    /**
     * @param parent parent.
     */
    public CZFWMaliciousCallerContainer(CZFWBaseObject parent) {
        super("MaliciousCaller", parent);
    
    }
    
    public String getPermissionKey() {
        return "MaliciousCaller";
    }
    
    
    public CZFWBaseObject createInstance(BaseData data) {        
        
        // Unlike CZFWMALCContainer, graphicsInit is not called here, which fits the empty
        // initGraphics of the entry class.
        return new CZFWMaliciousCaller(data, this);
    }
    
    
    public BaseHandle getTemplateListHandle() {
        
        // A new root handle is built on each call, so the template list is tied to no particular
        // device.
        return new RootHandle();
    }
    
    public String getTemplateType() {
        return "MaliciousCallerTemplate";
    }
    
    
    public String createName() {     
        return CZRResBundle.getString("properties.framework", 
                "MaliciousCaller");
    }
    
    
    public boolean isNotificationServiceEnabled() {
        //no notification available for this object.
        return false;
    }
    
    
   protected ImageIcon initLargeIcon(){
       
       ImageIcon icon=
           CZRImageLoader.getImageIcon( "com/dorvovan/zms/cz/resources/images/", "device32.gif");
       return icon;
   }
   
   
   protected ImageIcon initSmallIcon(){
       ImageIcon icon=
               CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","device.gif");
       return icon;
   }
   
   
    
}

/*
 * Builds the container node that holds DynOmciCpeVoipSubscriber entries. createInstance wraps each
 * BaseData record in a CZFWDynOmciCpeVoipSubscriber child whose parent is this container. The
 * display name comes from the "properties.framework" bundle, and the icons are the same device
 * images used by the server container. Children are sorted by their "ifIndex" attribute.
 */
package com.dorvovan.zms.cz.framework.model.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWDynOmciCpeVoipSubscriberContainer extends CZFWContainer{
    public CZFWDynOmciCpeVoipSubscriberContainer(CZFWBaseObject parent){
        // One key string drives the super constructor, the permission key and the name lookup, so
        // all three must stay in step.
        super("DynOmciCpeVoipSubscriber", parent);
    }

    public String getPermissionKey() {
        return "DynOmciCpeVoipSubscriber";
    }

    public CZFWBaseObject createInstance(BaseData data){
        CZFWDynOmciCpeVoipSubscriber instance;
    	
        // Passing this as the parent is what attaches each subscriber to this container.
        instance = new CZFWDynOmciCpeVoipSubscriber(data, this);    	
        
        return(instance);
    }
    
    public BaseHandle getTemplateListHandle() {
		return new RootHandle();
	}		
    
    public String getTemplateType(){
    	return("DynOmciCpeVoipSubscriberTemplate");    	
    }   
    
    public String createName(){
    	String containerName;
    	
    	containerName = CZRResBundle.getString("properties.framework",
                										"DynOmciCpeVoipSubscriber");
    	
        return(containerName);
    }    
    
    /**
     * Notifications are never enabled for this container.
     */
    public boolean isNotificationServiceEnabled(){
        return(false);
    }
    
    protected ImageIcon initLargeIcon(){
        ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device32.gif");

        return(icon);
    }

    protected ImageIcon initSmallIcon(){
        ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device.gif");

        return(icon);
    }  
    
    /**
     * This is the only override that sets a sort order. It sorts children by "ifIndex", which the
     * subscriber data must provide.
     */
    public String getSortAttr() {
        return("ifIndex");
    }       

}

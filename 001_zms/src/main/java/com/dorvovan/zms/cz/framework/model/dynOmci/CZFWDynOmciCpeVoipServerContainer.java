/*
 * Builds the container node that holds DynOmciCpeVoipServer entries in the framework model. Each
 * BaseData record handed to createInstance becomes a CZFWDynOmciCpeVoipServer child whose parent
 * is this container. The container's display name comes from a resource bundle, and its icons are
 * loaded from the shared image folder.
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

public class CZFWDynOmciCpeVoipServerContainer extends CZFWContainer{
    public CZFWDynOmciCpeVoipServerContainer(CZFWBaseObject parent){
        // The same key string is reused as the permission key and as the resource key for the
        // display name, so changing one without the others splits them apart.
        super("DynOmciCpeVoipServer", parent);
    }

    public String getPermissionKey() {
        return "DynOmciCpeVoipServer";
    }

    /**
     * The new instance is given this container as its parent, which links it back into the tree.
     */
    public CZFWBaseObject createInstance(BaseData data){
        CZFWDynOmciCpeVoipServer instance;
    	
        instance = new CZFWDynOmciCpeVoipServer(data, this);    	
        
        return(instance);
    }
    
    /**
     * A new RootHandle is returned on every call, so callers never share a handle object.
     */
    public BaseHandle getTemplateListHandle() {
		return new RootHandle();
	}		
    
    public String getTemplateType(){
    	return("DynOmciCpeVoipServerTemplate");    	
    }   
    
    public String createName(){
    	String containerName;
    	
    	// If the "properties.framework" bundle has no "DynOmciCpeVoipServer" entry, the name
    	// depends on how CZRResBundle handles a missing key.
    	containerName = CZRResBundle.getString("properties.framework",
                										"DynOmciCpeVoipServer");
    	
        return(containerName);
    }    
    
    /**
     * Notification service is switched off for this container in every case.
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

}

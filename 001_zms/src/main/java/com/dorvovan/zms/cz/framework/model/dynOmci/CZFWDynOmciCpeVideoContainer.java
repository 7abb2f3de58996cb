/*
 * Container for CZFWDynOmciCpeVideo children under a parent model object. createInstance wraps
 * every BaseData record it receives in a new child parented to this container. The remaining
 * members answer fixed framework queries: permission key, template type, a display name looked up
 * in properties.framework, and large and small icons. Notifications are disabled, and sort order
 * comes from CZFWContainer.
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

/**
 * Container for CZFWDynOmciCpeVideo
 */

public class CZFWDynOmciCpeVideoContainer extends CZFWContainer {
    /**
     * Constructor
     * 
     * @param parent the parent object
     */
	
	public CZFWDynOmciCpeVideoContainer (CZFWBaseObject parent) {
		
		// This key recurs in getPermissionKey and createName, and with a Template suffix in
		// getTemplateType.
		super("DynOmciCpeVideo", parent);
    }
	
    public String getPermissionKey() {
    	
        return "DynOmciCpeVideo";
    }

    public CZFWBaseObject createInstance (BaseData data) {

    	return new  CZFWDynOmciCpeVideo(data, this);
        
    }

    /**
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateListHandle()
     */
    public BaseHandle getTemplateListHandle() {
        // Builds a new RootHandle on every call.
        return new RootHandle();
    }

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateType()
     */
    public String getTemplateType() {
    	
        return "DynOmciCpeVideoTemplate";
    }

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
     */
    public String createName() {
    	
    	return CZRResBundle.getString("properties.framework", "DynOmciCpeVideo");
    }

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#isNotificationServiceEnabled()
     */
    public boolean isNotificationServiceEnabled() {
        return false;
    }

    protected ImageIcon initLargeIcon() {
        // Both icons are loaded from the same image resource folder.
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device32.gif");
    }

    protected ImageIcon initSmallIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device.gif");
    }
}

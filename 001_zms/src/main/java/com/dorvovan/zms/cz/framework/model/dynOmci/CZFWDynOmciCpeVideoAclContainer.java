/*
 * Collects CZFWDynOmciCpeVideoAcl instances beneath a parent model object and acts as their
 * factory. createInstance wraps each BaseData record in a new child that points back to this
 * container. All other overrides return constants: permission key, template type, localized name
 * and icons, and notifications are switched off. Sorting is left to CZFWContainer, since
 * getSortAttr is not overridden.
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
 * Container for CZFWDynOmciCpeVideoAcl
 */

public class CZFWDynOmciCpeVideoAclContainer extends CZFWContainer {
    /**
     * Constructor
     * 
     * @param parent the parent object
     */
	
	public CZFWDynOmciCpeVideoAclContainer (CZFWBaseObject parent) {
		
		// This is the same key as getPermissionKey and the resource lookup in createName;
		// getTemplateType adds a Template suffix to it.
		super("DynOmciCpeVideoAcl", parent);
    }
	
    public String getPermissionKey() {
    	
        return "DynOmciCpeVideoAcl";
    }

    public CZFWBaseObject createInstance (BaseData data) {

    	// No validation happens here; a record of the wrong type shows up only when the child's
    	// createName casts it.
    	return new  CZFWDynOmciCpeVideoAcl(data, this);
        
    }

    /**
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateListHandle()
     */
    public BaseHandle getTemplateListHandle() {
        return new RootHandle();
    }

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateType()
     */
    public String getTemplateType() {
    	
        return "DynOmciCpeVideoAclTemplate";
    }

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
     */
    public String createName() {
    	
    	return CZRResBundle.getString("properties.framework", "DynOmciCpeVideoAcl");
    }

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#isNotificationServiceEnabled()
     */
    public boolean isNotificationServiceEnabled() {
        return false;
    }

    protected ImageIcon initLargeIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device32.gif");
    }

    protected ImageIcon initSmallIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device.gif");
    }
}

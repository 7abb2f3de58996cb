/*
 * Container node for DynOmciCpePwe objects; each BaseData handed to createInstance is wrapped in a
 * CZFWDynOmciCpePwe parented here. It labels itself from the properties.framework bundle, shows
 * device icons, keeps notification service off and defines no sort attribute.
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

public class CZFWDynOmciCpePweContainer extends CZFWContainer {
	public CZFWDynOmciCpePweContainer(CZFWBaseObject parent) {
		// The same string serves as the permission key below.
		super("DynOmciCpePwe", parent); 
	}
    public String getPermissionKey() {
    	return "DynOmciCpePwe"; 
    }
	
	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWDynOmciCpePwe(data, this);
	}
	
	public BaseHandle getTemplateListHandle() {
		// Templates of type DynOmciCpePweTemplate are listed from a new root handle.
		return new RootHandle();
	}
	
	public String getTemplateType() {
		return "DynOmciCpePweTemplate";
	}
	
	public String createName() {
		return CZRResBundle.getString("properties.framework", "DynOmciCpePwe");
	}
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

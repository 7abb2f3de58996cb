/*
 * Container node grouping DynOmciCpeConnection objects under a parent: each BaseData passed to
 * createInstance becomes a CZFWDynOmciCpeConnection whose parent is this container. It labels
 * itself from the properties.framework bundle, shows the device icons and turns the notification
 * service off.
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

public class CZFWDynOmciCpeConnectionContainer extends CZFWContainer {
	public CZFWDynOmciCpeConnectionContainer(CZFWBaseObject parent) {
		// The type string passed up matches the permission key returned below.
		super("DynOmciCpeConnection", parent); 
	}
    public String getPermissionKey() {
    	return "DynOmciCpeConnection"; 
    }
	
	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWDynOmciCpeConnection(data, this);
	}
	
	public BaseHandle getTemplateListHandle() {
		// Each call builds a fresh root handle; templates listed from it have the type
		// DynOmciCpeConnectionTemplate.
		return new RootHandle();
	}
	
	public String getTemplateType() {
		return "DynOmciCpeConnectionTemplate";
	}
	
	public String createName() {
		return CZRResBundle.getString("properties.framework", "DynOmciCpeConnection");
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
	
	public String getSortAttr() {
		// Children are ordered by their ifIndex attribute.
		return "ifIndex";
	}	
}

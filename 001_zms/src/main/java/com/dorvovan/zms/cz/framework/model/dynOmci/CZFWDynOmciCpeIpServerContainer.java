/*
 * Container node for DynOmciCpeIpServer objects: createInstance turns each BaseData into a
 * CZFWDynOmciCpeIpServer owned by this container. It reads its label from the properties.framework
 * bundle, uses the device icons, disables notification service and, unlike its sibling containers,
 * sets no sort attribute.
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

public class CZFWDynOmciCpeIpServerContainer extends CZFWContainer {
	public CZFWDynOmciCpeIpServerContainer(CZFWBaseObject parent) {
		// Matches the permission key string returned below.
		super("DynOmciCpeIpServer", parent); 
	}
    public String getPermissionKey() {
    	return "DynOmciCpeIpServer"; 
    }
	
	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWDynOmciCpeIpServer(data, this);
	}
	
	public BaseHandle getTemplateListHandle() {
		// Templates of type DynOmciCpeIpServerTemplate are listed from a fresh root handle.
		return new RootHandle();
	}
	
	public String getTemplateType() {
		return "DynOmciCpeIpServerTemplate";
	}
	
	public String createName() {
		return CZRResBundle.getString("properties.framework", "DynOmciCpeIpServer");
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

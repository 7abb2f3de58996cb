/*
 * Lists DHCPHost records as CZFWDhcpHost children. The list request goes to the container's parent
 * handle. The template source depends on whether the parent node is a Device.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWDhcpHostContainer extends CZFWContainer {
	public CZFWDhcpHostContainer(CZFWBaseObject parent) {
		super("DHCPHost", parent);
	}
	
	public String getPermissionKey() {
		return "DHCPHost";
	}
	
	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWDhcpHost(data, this);
	}
	
	public String getTemplateType() {
		return "DHCPHostTemplate";
	}
	
	public BaseHandle getListRequestHandle(){
		// The container's handle must be an EntityHandle; listing uses its parent handle.
		return ((EntityHandle)getHandle()).getParentHandle();
	}
	
	public BaseHandle getTemplateListHandle() {
		// Requires a parent node. A "Device" super type keeps the base template lookup; any other
		// super type reuses the list request handle.
		if(getParent().getSuperType().equals("Device"))
			return super.getTemplateListHandle();
		return getListRequestHandle();
	}
	
	protected ImageIcon initSmallIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
	}
	
	protected ImageIcon initLargeIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
	}		
	
	public String createName() {
		return CZRResBundle.getString("properties.framework", "DHCPHost");
	}
}

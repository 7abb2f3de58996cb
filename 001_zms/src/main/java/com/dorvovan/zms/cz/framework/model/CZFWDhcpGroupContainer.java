/*
 * Lists DHCPGroup records as CZFWDhcpGroup children. The list request goes to the container's
 * parent handle. Templates come from the base lookup only when the parent node is a Device;
 * otherwise they come from that same parent handle.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWDhcpGroupContainer extends CZFWContainer {
	public CZFWDhcpGroupContainer(CZFWBaseObject parent) {
		super("DHCPGroup", parent);
	}
	
	public String getPermissionKey() {
		return "DHCPGroup";
	}
	
	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWDhcpGroup(data, this);
	}
	
	public String getTemplateType() {
		return "DHCPGroupTemplate";
	}
	
	public BaseHandle getListRequestHandle(){
		// The container's handle must be an EntityHandle; its parent handle is used for listing.
		return ((EntityHandle)getHandle()).getParentHandle();
	}
	
	public BaseHandle getTemplateListHandle() {
		// The parent node must be present. When its super type is "Device", the inherited template
		// lookup is used; for any other super type, the list request handle is used.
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
		return CZRResBundle.getString("properties.framework", "DHCPGroup"); 
	}
}

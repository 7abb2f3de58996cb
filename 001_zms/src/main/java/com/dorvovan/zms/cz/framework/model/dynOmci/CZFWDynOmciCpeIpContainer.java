/*
 * Container node for DynOmciCpeIp objects. Each BaseData given to createInstance becomes a
 * CZFWDynOmciCpeIp with this container as parent; the label is read from the properties.framework
 * bundle, the device icons are shown and notification service is off.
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

public class CZFWDynOmciCpeIpContainer extends CZFWContainer {
	public CZFWDynOmciCpeIpContainer(CZFWBaseObject parent) {
		// This type string equals the permission key below.
		super("DynOmciCpeIp", parent); 
	}
    public String getPermissionKey() {
    	return "DynOmciCpeIp"; 
    }
	
	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWDynOmciCpeIp(data, this);
	}
	
	public BaseHandle getTemplateListHandle() {
		// A new root handle per call anchors the DynOmciCpeIpTemplate template list.
		return new RootHandle();
	}
	
	public String getTemplateType() {
		return "DynOmciCpeIpTemplate";
	}
	
	public String createName() {
		return CZRResBundle.getString("properties.framework", "DynOmciCpeIp");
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
		// Children sort by ifIndex.
		return "ifIndex";
	}	
   
}

/*
 * Container node for DynOmciCpeEthSubscriber objects: createInstance wraps each BaseData in a
 * CZFWDynOmciCpeEthSubscriber parented to this container. Its label comes from the
 * properties.framework bundle, it shows the device icons and its notification service is disabled.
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

public class CZFWDynOmciCpeEthSubscriberContainer extends CZFWContainer {
	public CZFWDynOmciCpeEthSubscriberContainer(CZFWBaseObject parent) {
		// Same type string as the permission key returned below.
		super("DynOmciCpeEthSubscriber", parent); 
	}
    public String getPermissionKey() {
    	return "DynOmciCpeEthSubscriber"; 
    }
	
	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWDynOmciCpeEthSubscriber(data, this);
	}
	
	public BaseHandle getTemplateListHandle() {
		// Templates of type DynOmciCpeEthSubscriberTemplate are listed from a new root handle
		// built on every call.
		return new RootHandle();
	}
	
	public String getTemplateType() {
		return "DynOmciCpeEthSubscriberTemplate";
	}
	
	public String createName() {
		return CZRResBundle.getString("properties.framework", "DynOmciCpeEthSubscriber");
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
		// Child entries sort on ifIndex.
		return "ifIndex";
	}	
     
}

/*
 * Container for bulk multicast maps that turns each data record into a CZFWMulticastMap and takes
 * its label from the resource bundle. It lists templates under a RootHandle and uses fixed bulk
 * template and permission keys. The notification service is turned off for it, and it uses the
 * generic device icons.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWMulticastMapContainer extends CZFWContainer {

	public CZFWMulticastMapContainer(CZFWBaseObject parent) {
		super("MulticastMap", parent);
	}

	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWMulticastMap(data, this);
	}

	public BaseHandle getTemplateListHandle() {
		// A new RootHandle is created on every call rather than being cached.
		return new RootHandle();
	}

	public String getTemplateType() {
		return "BulkMulticastMapTemplate";
	}

	public String getPermissionKey() {
		return "BulkMulticastMap";
	}

	public String createName() {
		return CZRResBundle.getString("properties.framework",
				"MulticastMap");
	}

	public boolean isNotificationServiceEnabled() {
		return false;
	}

	protected ImageIcon initLargeIcon() {
		ImageIcon icon = CZRImageLoader.getImageIcon(
				"com/dorvovan/zms/cz/resources/images/", "device32.gif");
		return icon;
	}

	protected ImageIcon initSmallIcon() {
		ImageIcon icon = CZRImageLoader.getImageIcon(
				"com/dorvovan/zms/cz/resources/images/", "device.gif");
		return icon;
	}

}

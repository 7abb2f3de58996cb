/*
 * Lists BAN_Device records, keeping only those the base check accepts and that are BAN devices.
 * Each kept record becomes a CZFWDevice whose graphics are initialised at creation. The display
 * name is loaded once from the resource bundle and shared by all instances.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWDeviceContainer extends CZFWBaseDeviceContainer {
				
	/**
	 * Cached container name shared by every instance; it is filled on the first getContainerName
	 * call.
	 */
	private static String NAME;
	
	public CZFWDeviceContainer(CZFWBaseObject parent) {
		super("BAN_Device", parent);
	}
	
	public CZFWBaseObject createInstance(BaseData data) {
		// graphicsInit runs before the device is returned, so its shelf and bay delegates exist
		// once it enters the tree.
		CZFWBaseObject device = new CZFWDevice(data, this);
		((CZFWDevice)device).graphicsInit();

		return device;
	}
	
	public String createName() {
		return getContainerName();
	}
	
	public static String getContainerName() {
		// Only the first call reads the bundle; later calls return the cached string.
		if(NAME == null) {
			NAME = CZRResBundle.getString("properties.framework", "BANDevices");
		}
		return NAME;
	}

	public String getTemplateType() {
		return "BAN_DeviceTemplate";
	}
	
	protected ImageIcon initSmallIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device.gif");
	}
	
	protected ImageIcon initLargeIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device32.gif");
	}				
	
	public boolean validate(BaseData data) {
		// The base check runs first, and a record is kept only if it is also a BAN device.
		return super.validate(data) && CZFWModelUtils.isBAN(data);
	}
	
	public String getGraphicsType() {
		return "Device";
	}
	
	public String getModelFactoryType() {
		return "BAN";
	}
}

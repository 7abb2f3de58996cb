/*
 * Descriptor singleton that reports the type key "MXP162" through getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMxp162DeviceGDescriptor extends CZFWDeviceGDescriptor {
    public static CZFWMxp162DeviceGDescriptor instance() {
    	return instance;
    }
	
	private static final String TYPE_KEY = "MXP162";
	
	protected String getTypeKey() {
		return TYPE_KEY;
	}
	
	/**
	 * Built once at class initialization and shared by every caller of instance().
	 */
	private static CZFWMxp162DeviceGDescriptor instance = new CZFWMxp162DeviceGDescriptor();
}

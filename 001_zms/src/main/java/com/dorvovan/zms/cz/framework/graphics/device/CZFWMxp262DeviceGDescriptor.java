/*
 * Descriptor singleton that reports the type key "MXP262" through getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMxp262DeviceGDescriptor extends CZFWDeviceGDescriptor {
    public static CZFWMxp262DeviceGDescriptor instance() {
    	return instance;
    }
	
	private static final String TYPE_KEY = "MXP262";
	
	protected String getTypeKey() {
		return TYPE_KEY;
	}
	
	/**
	 * Built once at class initialization and shared by every caller of instance().
	 */
	private static CZFWMxp262DeviceGDescriptor instance = new CZFWMxp262DeviceGDescriptor();
}

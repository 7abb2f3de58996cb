/*
 * Descriptor singleton that reports the type key "MXP180" through getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMxp180DeviceGDescriptor extends CZFWDeviceGDescriptor {
    public static CZFWMxp180DeviceGDescriptor instance() {
    	return instance;
    }
	
	private static final String TYPE_KEY = "MXP180";
	
	protected String getTypeKey() {
		return TYPE_KEY;
	}
	
	/**
	 * Built once at class initialization and shared by every caller of instance().
	 */
	private static CZFWMxp180DeviceGDescriptor instance = new CZFWMxp180DeviceGDescriptor();
}

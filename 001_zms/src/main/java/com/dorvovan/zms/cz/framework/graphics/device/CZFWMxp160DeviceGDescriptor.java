/*
 * Descriptor singleton that reports the type key "MXP160" through getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMxp160DeviceGDescriptor extends CZFWDeviceGDescriptor {
    public static CZFWMxp160DeviceGDescriptor instance() {
    	return instance;
    }
	
	private static final String TYPE_KEY = "MXP160";
	
	protected String getTypeKey() {
		return TYPE_KEY;
	}
	
	/**
	 * Built once at class initialization and shared by every caller of instance().
	 */
	private static CZFWMxp160DeviceGDescriptor instance = new CZFWMxp160DeviceGDescriptor();
}

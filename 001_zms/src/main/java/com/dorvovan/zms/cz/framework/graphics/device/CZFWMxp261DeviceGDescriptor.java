/*
 * Descriptor singleton that reports the type key "MXP261" through getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMxp261DeviceGDescriptor extends CZFWDeviceGDescriptor {
    public static CZFWMxp261DeviceGDescriptor instance() {
    	return instance;
    }
	
	private static final String TYPE_KEY = "MXP261";
	
	protected String getTypeKey() {
		return TYPE_KEY;
	}
	
	/**
	 * Built once at class initialization and shared by every caller of instance().
	 */
	private static CZFWMxp261DeviceGDescriptor instance = new CZFWMxp261DeviceGDescriptor();
}

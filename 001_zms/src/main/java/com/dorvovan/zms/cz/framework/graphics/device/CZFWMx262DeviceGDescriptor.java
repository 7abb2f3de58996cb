/*
 * Descriptor singleton that reports the type key "MX262" through getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx262DeviceGDescriptor extends CZFWDeviceGDescriptor {
    public static CZFWMx262DeviceGDescriptor instance() {
    	return instance;
    }
	
	private static final String TYPE_KEY = "MX262";
	
	protected String getTypeKey() {
		return TYPE_KEY;
	}
	
	/**
	 * Built once at class initialization and shared by every caller of instance().
	 */
	private static CZFWMx262DeviceGDescriptor instance = new CZFWMx262DeviceGDescriptor();
}

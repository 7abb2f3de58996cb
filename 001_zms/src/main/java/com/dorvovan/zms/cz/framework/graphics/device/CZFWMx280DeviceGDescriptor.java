/*
 * Descriptor singleton that reports the type key "MX280" through getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx280DeviceGDescriptor extends CZFWDeviceGDescriptor {
    public static CZFWMx280DeviceGDescriptor instance() {
    	return instance;
    }
	
	private static final String TYPE_KEY = "MX280";
	
	protected String getTypeKey() {
		return TYPE_KEY;
	}
	
	/**
	 * Built once at class initialization and shared by every caller of instance().
	 */
	private static CZFWMx280DeviceGDescriptor instance = new CZFWMx280DeviceGDescriptor();
}

/*
 * Descriptor singleton that reports the type key "MX261" through getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx261DeviceGDescriptor extends CZFWDeviceGDescriptor {
    public static CZFWMx261DeviceGDescriptor instance() {
    	return instance;
    }
	
	private static final String TYPE_KEY = "MX261";
	
	protected String getTypeKey() {
		return TYPE_KEY;
	}
	
	/**
	 * Built once at class initialization and shared by every caller of instance().
	 */
	private static CZFWMx261DeviceGDescriptor instance = new CZFWMx261DeviceGDescriptor();
}

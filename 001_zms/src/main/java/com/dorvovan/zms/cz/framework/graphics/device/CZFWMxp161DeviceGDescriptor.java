/*
 * Descriptor singleton that reports the type key "MXP161" through getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMxp161DeviceGDescriptor extends CZFWDeviceGDescriptor {
    public static CZFWMxp161DeviceGDescriptor instance() {
    	return instance;
    }
	
	private static final String TYPE_KEY = "MXP161";
	
	protected String getTypeKey() {
		return TYPE_KEY;
	}
	
	/**
	 * Built once at class initialization and shared by every caller of instance().
	 */
	private static CZFWMxp161DeviceGDescriptor instance = new CZFWMxp161DeviceGDescriptor();
}

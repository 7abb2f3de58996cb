/*
 * Descriptor singleton that reports the type key "MXP260" through getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMxp260DeviceGDescriptor extends CZFWDeviceGDescriptor {
    public static CZFWMxp260DeviceGDescriptor instance() {
    	return instance;
    }
	
	private static final String TYPE_KEY = "MXP260";
	
	protected String getTypeKey() {
		return TYPE_KEY;
	}
	
	/**
	 * Built once at class initialization and shared by every caller of instance().
	 */
	private static CZFWMxp260DeviceGDescriptor instance = new CZFWMxp260DeviceGDescriptor();
}

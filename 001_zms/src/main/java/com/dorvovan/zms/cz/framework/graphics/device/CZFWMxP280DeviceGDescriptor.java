/*
 * Descriptor singleton that reports the type key "MXP280" through getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMxP280DeviceGDescriptor extends CZFWDeviceGDescriptor {
    public static CZFWMxP280DeviceGDescriptor instance() {
    	return instance;
    }
	
	/**
	 * The key is in upper case, the same text as the one in CZFWMxp280DeviceGDescriptor.
	 */
	private static final String TYPE_KEY = "MXP280";
	
	protected String getTypeKey() {
		return TYPE_KEY;
	}
	
	private static CZFWMxP280DeviceGDescriptor instance = new CZFWMxP280DeviceGDescriptor();
}

/*
 * Descriptor singleton that reports the type key "MXP280" through getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMxp280DeviceGDescriptor extends CZFWDeviceGDescriptor {
    public static CZFWMxp280DeviceGDescriptor instance() {
    	return instance;
    }
	
	/**
	 * The text matches CZFWMxP280DeviceGDescriptor's key, so the two descriptors report the same
	 * type key.
	 */
	private static final String TYPE_KEY = "MXP280";
	
	protected String getTypeKey() {
		return TYPE_KEY;
	}
	
	private static CZFWMxp280DeviceGDescriptor instance = new CZFWMxp280DeviceGDescriptor();
}

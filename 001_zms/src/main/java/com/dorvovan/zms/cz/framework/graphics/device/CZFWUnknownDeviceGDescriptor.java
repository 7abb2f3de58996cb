/*
 * Descriptor singleton that reports the type key "Unknown" through getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWUnknownDeviceGDescriptor extends CZFWDeviceGDescriptor {
	public static CZFWUnknownDeviceGDescriptor instance() {
		return instance;
	}
	
	private static final String TYPE_KEY = "Unknown";
	
	protected String getTypeKey() {
		return TYPE_KEY;
	}
		
	/**
	 * Built once at class initialization and shared by every caller of instance().
	 */
	private static CZFWUnknownDeviceGDescriptor instance = new CZFWUnknownDeviceGDescriptor();
}

/*
 * Descriptor singleton that reports the type key "Raptor319" through getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWRaptor319DeviceGDescriptor extends CZFWDeviceGDescriptor {
    public static CZFWRaptor319DeviceGDescriptor instance() {
    	return instance;
    }
	
	private static final String TYPE_KEY = "Raptor319";
	
	protected String getTypeKey() {
		return TYPE_KEY;
	}
	
	/**
	 * Built once at class initialization and shared by every caller of instance().
	 */
	private static CZFWRaptor319DeviceGDescriptor instance = new CZFWRaptor319DeviceGDescriptor();
}

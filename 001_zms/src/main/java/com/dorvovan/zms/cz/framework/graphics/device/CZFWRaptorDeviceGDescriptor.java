/*
 * Descriptor singleton that reports the plain type key "Raptor" through getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWRaptorDeviceGDescriptor extends CZFWDeviceGDescriptor {
    public static CZFWRaptorDeviceGDescriptor instance() {
    	return instance;
    }
	
	private static final String TYPE_KEY = "Raptor";
	
	protected String getTypeKey() {
		return TYPE_KEY;
	}
	
	/**
	 * Built once at class initialization and shared by every caller of instance().
	 */
	private static CZFWRaptorDeviceGDescriptor instance = new CZFWRaptorDeviceGDescriptor();
}

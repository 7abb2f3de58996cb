/*
 * Descriptor singleton that reports the type key "Raptor719" through getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWRaptor719DeviceGDescriptor extends CZFWDeviceGDescriptor {
    public static CZFWRaptor719DeviceGDescriptor instance() {
    	return instance;
    }
	
	private static final String TYPE_KEY = "Raptor719";
	
	protected String getTypeKey() {
		return TYPE_KEY;
	}
	
	/**
	 * Built once at class initialization and shared by every caller of instance().
	 */
	private static CZFWRaptor719DeviceGDescriptor instance = new CZFWRaptor719DeviceGDescriptor();
}

/*
 * Descriptor singleton that reports the type key "Raptor50" through getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWRaptor50DeviceGDescriptor extends CZFWDeviceGDescriptor {
    public static CZFWRaptor50DeviceGDescriptor instance() {
    	return instance;
    }
	
	private static final String TYPE_KEY = "Raptor50";
	
	protected String getTypeKey() {
		return TYPE_KEY;
	}
	
	/**
	 * Built once at class initialization and shared by every caller of instance().
	 */
	private static CZFWRaptor50DeviceGDescriptor instance = new CZFWRaptor50DeviceGDescriptor();
}

/*
 * Descriptor singleton that reports the type key "Sechtor100AT1" through getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWSechtor100AT1DeviceGDescriptor extends CZFWDeviceGDescriptor {
    public static CZFWSechtor100AT1DeviceGDescriptor instance() {
    	return instance;
    }
	
	private static final String TYPE_KEY = "Sechtor100AT1";
	
	protected String getTypeKey() {
		return TYPE_KEY;
	}
	
	/**
	 * Built once at class initialization and shared by every caller of instance().
	 */
	private static CZFWSechtor100AT1DeviceGDescriptor instance = new CZFWSechtor100AT1DeviceGDescriptor();
}

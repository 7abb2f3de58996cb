/*
 * Descriptor singleton that reports the type key "Raptor100" through getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWRaptor100DeviceGDescriptor extends CZFWDeviceGDescriptor {
    public static CZFWRaptor100DeviceGDescriptor instance() {
    	return instance;
    }
	
	private static final String TYPE_KEY = "Raptor100";
	
	protected String getTypeKey() {
		return TYPE_KEY;
	}
	
	/**
	 * Built once at class initialization and shared by every caller of instance().
	 */
	private static CZFWRaptor100DeviceGDescriptor instance = new CZFWRaptor100DeviceGDescriptor();
}

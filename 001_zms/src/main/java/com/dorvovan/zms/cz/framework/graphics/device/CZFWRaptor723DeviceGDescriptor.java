/*
 * Descriptor singleton that reports the type key "Raptor723" through getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWRaptor723DeviceGDescriptor extends CZFWDeviceGDescriptor {
    public static CZFWRaptor723DeviceGDescriptor instance() {
    	return instance;
    }
	
	private static final String TYPE_KEY = "Raptor723";
	
	protected String getTypeKey() {
		return TYPE_KEY;
	}
	
	/**
	 * Built once at class initialization and shared by every caller of instance().
	 */
	private static CZFWRaptor723DeviceGDescriptor instance = new CZFWRaptor723DeviceGDescriptor();
}

/*
 * Descriptor singleton that reports the type key "ZEdgeBH2A"; its access-termination base type is
 * what lets CZFWZEdgeDevice accept it.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWZEdgeBH2ADeviceGDescriptor extends CZFWAccessTerminationDeviceGDescriptor {
    public static CZFWZEdgeBH2ADeviceGDescriptor instance() {
    	return instance;
    }
	
	private static final String TYPE_KEY = "ZEdgeBH2A";
	
	protected String getTypeKey() {
		return TYPE_KEY;
	}
	
	/**
	 * Built once at class initialization and shared by every caller of instance().
	 */
	private static CZFWZEdgeBH2ADeviceGDescriptor instance = new CZFWZEdgeBH2ADeviceGDescriptor();
}

/*
 * ZEdgeBH2A device delegate that passes its shared descriptor to CZFWZEdgeDevice.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWZEdgeBH2ADevice extends CZFWZEdgeDevice {
	public CZFWZEdgeBH2ADevice() {
		super(CZFWZEdgeBH2ADeviceGDescriptor.instance());
	}	
}

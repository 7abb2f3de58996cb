/*
 * ZEdgeH2A device delegate that passes its shared descriptor to CZFWZEdgeDevice.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWZEdgeH2ADevice extends CZFWZEdgeDevice {
	public CZFWZEdgeH2ADevice() {
		super(CZFWZEdgeH2ADeviceGDescriptor.instance());
	}	
}

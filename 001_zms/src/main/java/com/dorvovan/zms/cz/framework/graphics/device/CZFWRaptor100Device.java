/*
 * Raptor100 device delegate that passes its shared descriptor to CZFWRaptorDevice.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWRaptor100Device extends CZFWRaptorDevice {
	public CZFWRaptor100Device() {
		super(CZFWRaptor100DeviceGDescriptor.instance());
	}	
}

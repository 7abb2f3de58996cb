/*
 * Raptor723 device delegate that passes its shared descriptor to CZFWRaptorDevice.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWRaptor723Device extends CZFWRaptorDevice {
	public CZFWRaptor723Device() {
		super(CZFWRaptor723DeviceGDescriptor.instance());
	}	
}

/*
 * Raptor719 device delegate that passes its shared descriptor to CZFWRaptorDevice.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWRaptor719Device extends CZFWRaptorDevice {
	public CZFWRaptor719Device() {
		super(CZFWRaptor719DeviceGDescriptor.instance());
	}	
}

/*
 * Raptor319 device delegate that passes its shared descriptor to CZFWRaptorDevice.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWRaptor319Device extends CZFWRaptorDevice {
	public CZFWRaptor319Device() {
		super(CZFWRaptor319DeviceGDescriptor.instance());
	}	
}

/*
 * Raptor50 device delegate that passes its shared descriptor to CZFWRaptorDevice.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWRaptor50Device extends CZFWRaptorDevice {
	public CZFWRaptor50Device() {
		super(CZFWRaptor50DeviceGDescriptor.instance());
	}	
}

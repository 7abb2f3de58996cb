/*
 * Device delegate that hands the shared MXP261 descriptor to CZFWMalcDevice.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMxp261Device extends CZFWMalcDevice {
	public CZFWMxp261Device() {
		super(CZFWMxp261DeviceGDescriptor.instance());
	}	
}

/*
 * Device delegate that hands the shared MX261 descriptor to CZFWMalcDevice.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx261Device extends CZFWMalcDevice {
	public CZFWMx261Device() {
		super(CZFWMx261DeviceGDescriptor.instance());
	}	
}

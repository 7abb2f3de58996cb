/*
 * Device delegate that hands the shared MXP180 descriptor to CZFWMalcDevice.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMxp180Device extends CZFWMalcDevice {
	public CZFWMxp180Device() {
		super(CZFWMxp180DeviceGDescriptor.instance());
	}	
}

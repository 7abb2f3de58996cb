/*
 * Device delegate that hands the shared MXP160 descriptor to CZFWMalcDevice.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMxp160Device extends CZFWMalcDevice {
	public CZFWMxp160Device() {
		super(CZFWMxp160DeviceGDescriptor.instance());
	}	
}

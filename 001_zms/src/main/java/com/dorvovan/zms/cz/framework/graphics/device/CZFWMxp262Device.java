/*
 * Device delegate that hands the shared MXP262 descriptor to CZFWMalcDevice.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMxp262Device extends CZFWMalcDevice {
	public CZFWMxp262Device() {
		super(CZFWMxp262DeviceGDescriptor.instance());
	}	
}

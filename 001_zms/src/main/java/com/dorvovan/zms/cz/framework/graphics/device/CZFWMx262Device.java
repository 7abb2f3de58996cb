/*
 * Device delegate that hands the shared MX262 descriptor to CZFWMalcDevice.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx262Device extends CZFWMalcDevice {
	public CZFWMx262Device() {
		super(CZFWMx262DeviceGDescriptor.instance());
	}	
}

/*
 * Device delegate that hands the shared MXP161 descriptor to CZFWMalcDevice.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMxp161Device extends CZFWMalcDevice {
	public CZFWMxp161Device() {
		super(CZFWMxp161DeviceGDescriptor.instance());
	}	
}

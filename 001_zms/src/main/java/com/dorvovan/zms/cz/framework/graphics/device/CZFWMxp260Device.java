/*
 * Device delegate that hands the shared MXP260 descriptor to CZFWMalcDevice.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMxp260Device extends CZFWMalcDevice {
	public CZFWMxp260Device() {
		super(CZFWMxp260DeviceGDescriptor.instance());
	}	
}

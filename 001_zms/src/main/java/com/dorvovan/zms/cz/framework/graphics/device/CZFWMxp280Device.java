/*
 * Device delegate that hands the shared MXP280 descriptor to CZFWMalcDevice.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMxp280Device extends CZFWMalcDevice {
	public CZFWMxp280Device() {
		super(CZFWMxp280DeviceGDescriptor.instance());
	}	
}

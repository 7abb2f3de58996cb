/*
 * Device delegate that hands the shared MXP280 descriptor to CZFWMalcDevice.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMxP280Device extends CZFWMalcDevice {
	public CZFWMxP280Device() {
		super(CZFWMxP280DeviceGDescriptor.instance());
	}	
}

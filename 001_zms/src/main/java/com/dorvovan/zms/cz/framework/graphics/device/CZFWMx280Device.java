/*
 * Device delegate that hands the shared MX280 descriptor to CZFWMalcDevice.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMx280Device extends CZFWMalcDevice {
	public CZFWMx280Device() {
		super(CZFWMx280DeviceGDescriptor.instance());
	}	
}

/*
 * Device delegate that hands the shared MXP162 descriptor to CZFWMalcDevice.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWMxp162Device extends CZFWMalcDevice {
	public CZFWMxp162Device() {
		super(CZFWMxp162DeviceGDescriptor.instance());
	}	
}

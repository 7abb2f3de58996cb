/*
 * Creates a Zrg device that uses the shared "ZRG550" descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWZrg550Device extends CZFWZrgDevice {

	
	public CZFWZrg550Device() {
		super(CZFWZrg550DeviceGDescriptor.instance());
	}

	
}

/*
 * Creates a Zrg device that uses the shared "ZRG500" descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWZrg500Device extends CZFWZrgDevice {

	
	public CZFWZrg500Device() {
		super(CZFWZrg500DeviceGDescriptor.instance());
	}

	
}

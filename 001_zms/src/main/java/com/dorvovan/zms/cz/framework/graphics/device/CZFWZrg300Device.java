/*
 * Creates a Zrg device that uses the shared "ZRG300" descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWZrg300Device extends CZFWZrgDevice {

	
	public CZFWZrg300Device() {
		super(CZFWZrg300DeviceGDescriptor.instance());
	}

	
}

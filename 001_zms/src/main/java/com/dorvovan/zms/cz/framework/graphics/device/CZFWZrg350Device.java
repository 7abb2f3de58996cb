/*
 * Creates a Zrg device that uses the shared "ZRG350" descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWZrg350Device extends CZFWZrgDevice {

	
	public CZFWZrg350Device() {
		super(CZFWZrg350DeviceGDescriptor.instance());
	}

	
}

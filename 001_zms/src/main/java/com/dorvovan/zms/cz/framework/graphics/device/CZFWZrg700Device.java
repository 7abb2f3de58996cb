/*
 * Creates a Zrg device that uses the shared "ZRG700" descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWZrg700Device extends CZFWZrgDevice {
	
	
	public CZFWZrg700Device() {
		super(CZFWZrg700DeviceGDescriptor.instance());
	}
	
	
}

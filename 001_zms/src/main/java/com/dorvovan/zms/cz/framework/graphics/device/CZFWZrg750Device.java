/*
 * Creates a Zrg device that uses the shared "ZRG750" descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWZrg750Device extends CZFWZrgDevice {
	
	
	public CZFWZrg750Device() {
		super(CZFWZrg750DeviceGDescriptor.instance());
	}
	
	
}

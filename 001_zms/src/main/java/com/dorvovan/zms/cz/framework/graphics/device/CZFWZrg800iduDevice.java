/*
 * Creates a Zrg device that uses the shared "ZRG800idu" descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWZrg800iduDevice extends CZFWZrgDevice {

	
	public CZFWZrg800iduDevice() {
		super(CZFWZrg800iduDeviceGDescriptor.instance());
	}

	
}

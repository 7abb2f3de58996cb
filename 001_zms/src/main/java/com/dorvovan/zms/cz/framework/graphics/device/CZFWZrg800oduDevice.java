/*
 * Creates a Zrg device that uses the shared "ZRG800odu" descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWZrg800oduDevice extends CZFWZrgDevice {

	
	public CZFWZrg800oduDevice() {
		super(CZFWZrg800oduDeviceGDescriptor.instance());
	}

	
}

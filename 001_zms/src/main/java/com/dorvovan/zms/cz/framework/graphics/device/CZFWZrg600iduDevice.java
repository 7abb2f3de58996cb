/*
 * Creates a Zrg device that uses the shared "ZRG600idu" descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWZrg600iduDevice extends CZFWZrgDevice {

	
	public CZFWZrg600iduDevice() {
		super(CZFWZrg600iduDeviceGDescriptor.instance());
	}

	
}

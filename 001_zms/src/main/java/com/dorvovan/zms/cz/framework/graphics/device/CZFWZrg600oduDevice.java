/*
 * Creates a Zrg device that uses the shared "ZRG600odu" descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWZrg600oduDevice extends CZFWZrgDevice {

	
	public CZFWZrg600oduDevice() {
		super(CZFWZrg600oduDeviceGDescriptor.instance());
	}

	
}

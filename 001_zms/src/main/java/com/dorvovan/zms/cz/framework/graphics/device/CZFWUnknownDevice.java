/*
 * Device delegate with no overrides that is bound to the shared "Unknown" descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWUnknownDevice extends CZFWDeviceGDelegate {

	public CZFWUnknownDevice() {
		super(CZFWUnknownDeviceGDescriptor.instance());
	}
}

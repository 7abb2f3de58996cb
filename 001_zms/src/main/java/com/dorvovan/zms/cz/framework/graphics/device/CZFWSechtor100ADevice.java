/*
 * Base for the Sechtor100A models that forwards the given descriptor unchanged to
 * CZFWDeviceGDelegate.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWSechtor100ADevice extends CZFWDeviceGDelegate {

	public CZFWSechtor100ADevice(CZFWDeviceGDescriptor deviceGDescriptor) {
		super(deviceGDescriptor);
	}
}

/*
 * Sechtor100AT1 device delegate that passes its shared descriptor to CZFWSechtor100ADevice.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWSechtor100AT1Device extends CZFWSechtor100ADevice {
	public CZFWSechtor100AT1Device() {
		super(CZFWSechtor100AT1DeviceGDescriptor.instance());
	}	
}

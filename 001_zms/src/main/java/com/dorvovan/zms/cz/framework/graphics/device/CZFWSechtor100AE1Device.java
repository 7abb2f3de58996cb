/*
 * Sechtor100AE1 device delegate that passes its shared descriptor to CZFWSechtor100ADevice.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWSechtor100AE1Device extends CZFWSechtor100ADevice {
	public CZFWSechtor100AE1Device() {
		super(CZFWSechtor100AE1DeviceGDescriptor.instance());
	}	
}

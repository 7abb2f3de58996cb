/*
 * Plain device delegate drawn with the shared BAN descriptor's device type.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWBanDevice extends CZFWDeviceGDelegate {
	
	public CZFWBanDevice() {
		super(CZFWBanDeviceGDescriptor.instance());
	}

}

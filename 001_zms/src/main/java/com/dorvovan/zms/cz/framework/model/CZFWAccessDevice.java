package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.cz.framework.graphics.device.CZFWAccessDeviceGDelegate;

/**
 * An interface for access devices.
 *
 * Devices which implement this interface must know how to provide
 * the correct Graphics delegate.
 *
 */
public interface CZFWAccessDevice
{
	/**
	 * Returns the access device graphics delegate for the device.
	 * @return the access device graphics delegate for the device
	 */
	CZFWAccessDeviceGDelegate getAccessDeviceGDelegate();
}

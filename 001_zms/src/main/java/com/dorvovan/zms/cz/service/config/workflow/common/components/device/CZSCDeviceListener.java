/*
 * Callback through which a device selection reports the newly chosen device.
 */
package com.dorvovan.zms.cz.service.config.workflow.common.components.device;

import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;

public interface CZSCDeviceListener
{
	void selectedDeviceChanged(CZFWBaseDevice newDevice);
}

/*
 * Background thread that re-fetches one device's status through MSOper at low priority, logging
 * exceptions instead of letting them end silently.
 */
package com.dorvovan.zms.ms.MsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.DeviceHandle;

class FetchDeviceStatusThread extends Thread {
	private DeviceHandle devHandle;
	private boolean refresh;

	FetchDeviceStatusThread(DeviceHandle deviceHandle, boolean refresh) {
		this.devHandle = deviceHandle;
		this.refresh = refresh;
	}

	public void run() {
		// Once started, the current thread is this one, so it gets renamed and its priority is
		// lowered.
		Thread.currentThread().setName("MS_DeviceStatus");
		Thread.currentThread().setPriority(2);
		try {
			MSOper.refetchDeviceStatus(this.devHandle, this.refresh);
		} catch (Exception e) {
			Debug.katch("MonitoringService", e);
		}
	}
}

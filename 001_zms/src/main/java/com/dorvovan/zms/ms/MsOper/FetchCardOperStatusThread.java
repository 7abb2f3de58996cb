/*
 * Background thread that re-fetches one card's operational status through MSOper at low priority,
 * logging exceptions instead of propagating them.
 */
package com.dorvovan.zms.ms.MsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.CardHandle;

class FetchCardOperStatusThread extends Thread {
	private CardHandle cardHandle;
	private boolean refresh;

	FetchCardOperStatusThread(CardHandle cardHandle, boolean refresh) {
		this.cardHandle = cardHandle;
		this.refresh = refresh;
	}

	public void run() {
		// Once started, the current thread is this one, so it gets renamed and its priority is
		// lowered.
		Thread.currentThread().setName("MS_CardOper");
		Thread.currentThread().setPriority(2);
		try {
			MSOper.refetchCardOperStatus(this.cardHandle, this.refresh);
		} catch (Exception e) {
			Debug.katch("MonitoringService", e);
		}
	}
}

package com.dorvovan.zms.css.CssOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.cs.CsData.CSDeviceData;

/**
 * This class spawns a thread that will simply call the scheduler
 * to perform the update on a device.
 */
public class CSSThread extends Thread {

	/**
	 * Basic constructor.
	 *
	 * @param device The CS_DEVICE record associated with the device that the
	 *                scheduler will initiate the sync on. 
	 * @param updateType Full or partial update.
	 */
	public CSSThread(CSDeviceData device, int updateType) {
		super();
		this.device = device;
		this.updateType = updateType;
		StringBuffer buf = new StringBuffer();
		buf.append("CSS-");

		// Example name: "CSS-<ip>-<type>_7". The counter makes each name unique.
		buf.append(device.getIpString()).append("-");
		buf.append(CSSScheduler.getUpdateTypeString(updateType));
		// cssCount is a static field read and incremented without locking, so threads built at the
		// same time can get the same number.
		buf.append("_").append(cssCount++);

		this.setName(buf.toString());
	}


	/**
	 * Waits for a configured interval if this is a partial update and
	 * then passes the device to the scheduler.
	 */
	public void run() {
		// Everything is caught here so a failed sync only produces a log line and never ends the
		// thread with an exception.
		try {

			// only wait if this is a partial sync
			if (this.updateType == 2) {
				try {

					/* retrieve the wait time from the config file */
					long partialConfigSyncWait = 10000L;
					try {
						// The value is read as an int in milliseconds; a missing or non-numeric
						// value falls back to 10000 ms.
						partialConfigSyncWait = Integer.parseInt(CSSBaseOper.getResource(
							"partialConfigSyncWait"));
						Debug.trace("ConfigSyncService", 2, "partialConfigSyncWait" +
							" = " + partialConfigSyncWait);
					} catch (Exception e) {
						Debug.trace("ConfigSyncService", 2, "Can't read partialConfigSyncWait.  Using default of 10 seconds");
						partialConfigSyncWait = 10000L;
					}

					// Interrupting this sleep is swallowed, and the update is still scheduled
					// right away.
					Thread.sleep(partialConfigSyncWait);

				 } catch (Exception ignoreMe) { }
			}
			CSSScheduler.scheduleUpdate(this.device, this.updateType);
		} catch (Exception e) {
			Debug.trace("ConfigSyncService", 1, "An uncaught " + e + " occurred performing a config sync on " + 
				this.device.getName() + "(" + device.getDeviceIP().getCurrentValueAsString() + ")");
		}
	}


	private CSDeviceData device = null;
	private int updateType = 1;

	private static int cssCount = 0;

}

package com.dorvovan.zms.common.utils;

import com.dorvovan.zms.common.basics.Debug;

/**
     * ZMSLogThread thread is responsible for dealing with all of the overhead
     * needed for thread control
*/
public class ZMSLogThread extends Thread
{
	// data member
	private ZMSLog zmsLog;

	/**
	 * ZMSLogThread's constructor
	 */
	public ZMSLogThread() {
		Debug.trace("CommonService", 3, "In ZMSLogThread()");
	}

	/**
		 * Set log file
		 *
		 * Parameters:
		 *
		 *    ZMSLog zmsLog - the object containing the run() method for the thread
	 * 
	 * A null zmsLog is traced but still stored.
	 */
	public void setZMSLog(ZMSLog zmsLog) {
		if (zmsLog == null) {
			Debug.trace("CommonService", 1,
				"In ZMSLogThread.setFsLog(), " + "null handle to the log file");
		}

		// The reference is stored even when it is null, so run would then fail when it calls
		// requestLogging.
		this.zmsLog = zmsLog;
	}

	/**
	 * Called when zmsLog is passed in and the thread is started.
	 *
	 * goes to the requestLogging method in the zmsLog Object
	 */
	public void run() {
		// Renaming the current thread gives every log worker the same name in thread dumps.
		Thread.currentThread().setName("ZMS_Log_Thread");
		Debug.trace("CommonService", 3, "In ZMSLogThread.run()");
		// All the work is delegated to the log object, which synchronizes on itself, so workers
		// for the same log run their logging one at a time.
		zmsLog.requestLogging();
	}
}

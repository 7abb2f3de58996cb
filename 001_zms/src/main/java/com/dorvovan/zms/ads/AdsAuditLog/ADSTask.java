/*
 * Lazily created singleton that appends task records to Task.log through a DebugWriter running on
 * a background thread. writeToTask builds tasktype, taskaction, taskstatus and taskdiscr elements
 * and turns newlines into spaces. It then passes the text to write, which wraps it in a row
 * element with a timestamp and an "mt" of "I". If the writer can't be created, logging is disabled
 * and every write is ignored.
 */
package com.dorvovan.zms.ads.AdsAuditLog;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.DebugWriter;
import com.dorvovan.zms.common.basics.ZmsXMLUtils;

import java.util.Date;

public class ADSTask {

	private static ADSTask instance = null;

	private ADSTask(java.lang.String filename) {
		init(filename);
	}

	/**
	 * Builds the instance on the first call with the fixed name Task.log, and returns that same
	 * instance on every later call.
	 */
	public static ADSTask getInstance() {
		if (null == instance) {
			instance = new ADSTask("Task.log");
		}
		return instance;
	}

	private void init(java.lang.String filename) {
		try {
			logWriter = new DebugWriter(filename);
			twriter = new Thread(logWriter, "ADS Task Writer");
			twriter.start();
		} catch (Exception e) {
			Debug.katch("AdminService", e);
			Debug.trace("AdminService", 1,
					"Couldn't create Task.log file - Admin logging disabled");
			logWriter = null;
		}
	}

	// Main output method.
	public final void write(java.lang.String msg) {
		// Null after a failed init, in which case the message is silently dropped.
		if (logWriter != null) {
			try {
				StringBuffer logLine = new StringBuffer();
				logLine.append(ZmsXMLUtils.openElement("row"));
				logLine.append(ZmsXMLUtils.createElement("time", new Date()
						.toString()));
				logLine.append(ZmsXMLUtils.createElement("mt", "I"));
				logLine.append(msg);
				logLine.append(ZmsXMLUtils.closeElement("row"));
				logWriter.addString(logLine.toString());
			} catch (Exception e) {
				Debug.katch("AdminService", e);
				Debug.trace("AdminService", 1, "Error during Task log write: " + e);
			}
		}
	}

	/**
	 * Synchronized on the singleton, so concurrent callers hand their rows to the writer one at a
	 * time.
	 */
	public synchronized void writeToTask(String taskType, String taskAction,
			String taskStatus, String taskDiscr) {
		try {
			StringBuffer tmpBuf = new StringBuffer();
			tmpBuf.append(ZmsXMLUtils.createElement("tasktype", taskType));
			tmpBuf.append(ZmsXMLUtils.createElement("taskaction", taskAction));
			tmpBuf.append(ZmsXMLUtils.createElement("taskstatus", taskStatus));
			tmpBuf.append(ZmsXMLUtils.createElement("taskdiscr", taskDiscr));

			String temp = tmpBuf.toString();

			// Replace all \n with a space to keep the entry on one line.
			temp = temp.replace('\n', ' ');

			this.write(temp);

		} catch (Exception ex) {
			// Failures are only logged, so the caller gets no sign that the entry was lost.
			Debug.katch("AdminService", ex);
		}
	}

	private static DebugWriter logWriter = null;
	private static Thread twriter = null;

}

package com.dorvovan.zms.ads.AdsAuditLog;

import java.io.FilenameFilter;

/**
 * Writes one or all of the task log files as plain text, as the debug log page does its files.
 */
public class TaskLogServlet extends DebugLogServlet {

	protected FilenameFilter getFilenameFilter() {
		return new TaskFilenameFilter();
	}

	protected String getLogName() {
		return "Task";
	}

}

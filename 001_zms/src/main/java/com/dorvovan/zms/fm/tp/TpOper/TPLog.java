package com.dorvovan.zms.fm.tp.TpOper;

import com.dorvovan.zms.common.utils.ZMSLog;

/**
 * The TP logger
 */
public class TPLog extends ZMSLog {

	public TPLog(String filename) {
		super(filename);
	}
	
	/**
	 * The argument must be a String, or the cast throws ClassCastException.
	 */
	public void LogToFile(Object arg) {
		super.LogToFile((String)arg);
	}
	
	/**
	 * Does nothing, so these entries go only to the file.
	 */
	public void LogToDB(Object arg) {
		// Trap entries are not logged to the database
	}
	
}

package com.dorvovan.zms.common.utils;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.Log;

import java.util.GregorianCalendar;

/**
 *  ZMSLog class is responsible for handling all of the Log objects.
 */
public abstract class ZMSLog extends Thread {
	private Log log;
	private ZMSFifo trapQueue;
	private ZMSLogThread logThread;

	/** 
	 * ZMSLog constructor
	 *
	 * Initialize the log object and trap queue.
	 */
	public ZMSLog(String filename) {
		Debug.trace("CommonService", 3, "In ZMSLog()");
		log = new Log(filename);
		trapQueue = new ZMSFifo();
	}

	/** 
	 * Print the string and the given date/time to the logfile
	 *
	 * Parameters:
	 *
	 *    String outstring - the string to write to the logfile
	 *
	 *    String timeStamp - the date/time to prefix the string with
	 */
	public void LogToFile(String outstring, String timeStamp) {
		Debug.trace("CommonService", 3, "ZMSLog.LogToFile()");

		// A null string is only traced; it is still written, and string concatenation prints it as
		// "null".
		if (outstring == null) {
			Debug.trace("CommonService", 1,
				"ZMSLog.LogToFile(), " + "log a null string");
		}

		log.println(timeStamp + ": " + outstring);
	}

	/** 
	 * Print the string and current date/time to the logfile
	 *
	 * Parameters:
	 * 
	 *    String outstring - the string to write to the logfile
	 */
	public void LogToFile(String outstring) {
		Debug.trace("CommonService", 3, "ZMSLog.LogToFile()");

		// The current local time is formatted with Date.toString, the same form used for every
		// entry that gets no explicit stamp.
		String timeStamp = (new GregorianCalendar()).getTime().toString();
		LogToFile(outstring, timeStamp);
	}

	/** 
	 * abstract method
	 *
	 * Parameters:
	 * 
	 *    Object logObject
	 */
	abstract public void LogToFile(Object logObject);

	/** 
	 * abstract method
	 *
	 * Parameters:
	 * 
	 *    Object logObject
	 */
	abstract public void LogToDB(Object logObject);

	/** 
	 * Log object is popped off trap queue and logged to the file and the database.
	 */
	synchronized public void requestLogging() {
		Debug.trace("CommonService", 3, "ZMSLog.requestLogging()");

		// Each call takes one queued object. A new thread is started for every object queued by
		// doLogging, so there is one removal for each add.
		Object obj = trapQueue.remove();
		// If the queue is empty, remove returns null and that null is passed on to both abstract
		// loggers.
		LogToFile(obj);
		LogToDB(obj);
	}

	/** 
	 * Prepare the log Object and add it to the trap queue.
	 *
	 * Parameters:
	 *
	 * 	 Object obj - the Object that is added to the trap queue
	 */
	synchronized public void prepareLogObject(Object obj) {
		Debug.trace("CommonService", 3,
			"ZMSLog.prepareLogString()");
		trapQueue.add(obj);
	}

	/** 
	 * Does the logging.
	 */
	public void doLogging(Object obj) {
		Debug.trace("CommonService", 3,
			"ZMSLog.doLogging()");

		if (obj == null) {
			Debug.trace("CommonService", 1,
				"ZMSLog.doLogging(): " + "attempt to log a null object");
		} else {
			// The object is queued before the thread starts, so the thread always finds at least
			// this entry, though threads may take entries in any order.
			prepareLogObject(obj);
			// The field keeps only the most recent thread; earlier threads keep running on their
			// own.
			logThread = new ZMSLogThread();
			logThread.setZMSLog(this);
			logThread.start();
		}
	}
}

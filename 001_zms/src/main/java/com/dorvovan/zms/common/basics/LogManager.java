package com.dorvovan.zms.common.basics;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.handles.SessionHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.utils.CalendarUtil;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsData.CSBulkStatsConfigData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.properties.ZMSProperties;

import java.io.File;
import java.net.InetAddress;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * This class maintains registry of Log files.  Each time the time
 * interval is reached for rolling the log files over, the registry
 * is traversed and the Log files are updated to the current date.  Each Log file
 * uses the currently defined value for the directory.
 */

public class LogManager implements Runnable {

	/**
	 * The Thread that maintains the timing interval for updating the Log files.
	 */
	private static volatile Thread timer = new Thread(new LogManager(), "LoggingTimer");

	/**
	 * The list of Log files.
	 */
	private static Hashtable logList = new Hashtable(10, 1); // initialize with small capacity and a load factor of 1

	/**
	 * The distinct bulk stats directories to purge.
	 */
        private static Hashtable bulkStatsPathsList = new Hashtable(10, 1);
	/**
	 * Log Manager status flag.
	 */
	private static boolean running = true;

	/**
	 * The number of days to hold onto the last log file.
	 */
	private static int holdCount = 31;

	/**
	 * The number of days to hold onto the bulk stats files.
	 */
	private static int holdBulkStatsCount = 31;

	/**
	 * Start the Log Manager Thread.
	 */
	public static void init() {
		// init calls start on the thread made when the class loaded; a second call, or a call
		// after restart or shutdown replaced timer, throws or fails on a null timer.
		running = true;
		timer.start();
	}

	/**
	 * Add a Log to the list of Log files.
	 *
	 * @param name The base filename of the Log.
	 * @param log The Log file to add.
	 */
	public static void addLog(String name, Log log) {
		logList.put(name, log);
	}

	/**
	 * Remove a Log from the list of Log files.
	 *
	 * @param      name   The base filename of the Log to remove.
	 */
	public static void removeLog(String name) {
		logList.remove(name);
	}

	/**
	 * Gets the list of all Log files that are being managed.
	 *
	 * @return            The Hashtable containing all of the Log files.
	 */
	public static Hashtable getLogList() {
		return logList;
	}

	/**
	 * Get the running state of the Log Manager thread.  If it is running,
	 * it will return true, otherwise it will return false.
	 *
	 * @return            True for running, false to indicate it is not running.
	 */
	public static boolean getRunning() {
		return running;
	}

	/**
	 * Update log files immediately.  Saves previous file name and opens
	 * new file names and removes the previous file names from the files.
	 */
	public static void updateFiles() {
		// Iterates the live table while updateLogFile re-adds each Log under the same key, so no
		// entry is added or removed during the loop.
		Enumeration e = logList.elements();

		while (e.hasMoreElements()) {
			Log logfile = (Log) e.nextElement();
			Debug.trace("CommonService", 1, "Moving file: " + logfile.getFilename());
                        
			logfile.updateLogFile();
		}
	}

	/**
	 * This method is used internally by the thread to work the
	 * sequencing necessary.
	 */
	public void run() {

		while (running && Thread.currentThread() == timer) {

			try {
				// action to time the thread's activity
				int timeleft = getTimeLeft();

				// The sleep is at least 3 minutes, so a wake-up just before midnight does not roll
				// over twice.
				if (timeleft < 3) {
					timeleft = 3; // make sure it is at least three minutes
				}

				// The argument is an int multiplied in int arithmetic; the largest value, 1440
				// minutes, gives 86,400,000 ms, which fits.
				Thread.sleep(timeleft * (60 * 1000)); // timeleft minutes to next day's logging.
			} catch (Exception e) {
				// just catch, no biggie if the sleep is interrupted.
			}

			// only do if we have not been interrupted and stopped.
			if (running && Thread.currentThread() == timer) {
				updateFiles();

				String logpurge = ZMSProperties.getProperty("ADS", "logPurge");
				// pull from properties file
				if (logpurge != null) {
					try {
						// Values of 1 or less are ignored by setLogRemovalInterval, so the
						// previous holdCount stays.
						setLogRemovalInterval(Integer.parseInt(logpurge));
					} catch (Exception ex) {
						// ignore, using prior value
						Debug.trace("CommonService", 1,
								"Error checking logPurge - using prior value: "
										+ holdCount);
						Debug.katch("CommonService", ex);
					}
					// Old log files are deleted only when logPurge is configured; without it,
					// nothing is removed.
					removeOldFiles(); // remove any old files

				} else {
					Debug
							.trace("CommonService", 1,
									"Couldn't locate logPurge variable, using default:"
											+ holdCount);
				}

				String bulkStatsLogPurge = ZMSProperties.getProperty("ADS",
						"bulkStatsLogPurge");

				if (bulkStatsLogPurge != null) {
					try {
						setBulkStatsLogRemovalInterval(Integer
								.parseInt(bulkStatsLogPurge));
					} catch (Exception ex) {
						// ignore, using prior value
						Debug.trace("CommonService", 1,
								"Error checking logPurge - using prior value: "
										+ holdBulkStatsCount);
						Debug.katch("CommonService", ex);
					}
				} else {
					Debug
							.trace("CommonService", 1,
									"Couldn't locate logPurge variable, using default:"
											+ holdCount);
				}

				// call purge of bulkstat files if purge is enabled

				boolean purgeBulkStats = false;
				try {
					purgeBulkStats = bulkStatsLogPurge != null && Integer.parseInt(bulkStatsLogPurge) > 0;
				} catch (NumberFormatException ex) {
					Debug.katch("CommonService", ex);
				}
				if (purgeBulkStats) {
					purgeBulkStatsFiles();
				}

			} // end if running
		} // end while running
		// Only clears timer if it still refers to this thread.
		if (timer == Thread.currentThread()) {
			timer = null;
		}
	}

	/**
	 * Get the time left until the next day, which indicates when the
	 * log files should be rolled over.
	 *
	 * @return The minutes left till the next day.
	 */
	public static int getTimeLeft() {
		int time = 0;
		Calendar gcal = Calendar.getInstance();

		int hour = gcal.get(Calendar.HOUR_OF_DAY);
		int min = gcal.get(Calendar.MINUTE);

		// Counts to the next midnight, rounded up a minute. For example, 22:30 gives 1*60 + 30 =
		// 90.
		time = (23 - hour) * 60 + (60 - min);

		Debug.trace("CommonService", 3, "time before next log timestamp check: " + time);
		return time; // minutes
	}

	/**
	 * Restart the Log Manager thread.  This will start the thread if it isn't
	 * alredy running or stop/start it if it is.
	 */
	public static void restart() {
		Debug.trace("CommonService", 2, "LogManager.restart()");
		// The old thread may still be sleeping; once timer is replaced it stops looping.
		running = false;
		if (timer != null) {
			timer.interrupt();
		}
		timer = new Thread(new LogManager(), "LoggingTimer");

		running = true;
		timer.start();

	}

	/**
	 * Stop the Log Manager from continuing to run.  It will set the running flag
	 * to false and then interrupt the thread.
	 */
	public static void shutdown() {
		Debug.trace("CommonService", 2, "LogManager.shutdown()");
		running = false;
		if (timer != null) {
			timer.interrupt();
		}
		timer = null;
	}

	/**
	 * Sets the number of days of log files to keep.
	 *
	 * @param      days   The number of days to keep, must be greater than 1.
	 */
	public static void setLogRemovalInterval(int days) {
		// 1 and below are ignored, so the minimum retention is 2 days.
		if (days > 1) {
			holdCount = days;
		}
	}

	/**
	 * Sets the number of days of bulk stats files to keep.
	 *
	 * @param      days   The number of days to keep, must be greater than 1.
	 */
	public static void setBulkStatsLogRemovalInterval(int days) {
		if (days > 1) {
			holdBulkStatsCount = days;
		}
	}

	/**
	 * Checks a relative date format for the file being checked.  Log files are
	 * format so sorting is straight forward.  If the holdCount threshold has been
	 * passed, the file is removed.  If the date is unreadable or otherwise unparsable,
	 * an error is printed to the log and no further action is taken.
	 */
	public static void removeOldFiles() {
		Debug.trace("CommonService", 2, "LogManager.removeOldFiles() start");
		try {
			String logDir = System.getProperty("logDir");
			if (null == logDir) {
				logDir = ZMSProperties.getProperty("Debug", "logDir");
			}
			Debug.trace("CommonService", 3, "Checking logfiles in dir:"+logDir);
			// A null logDir makes new File throw, and the catch below only logs it.
			File dir = new File(logDir);
			if (dir.isDirectory()) {
				Calendar fcal = Calendar.getInstance();
				int todayCount = fcal.get(Calendar.DAY_OF_YEAR);
				int thisYear = fcal.get(Calendar.YEAR);

				File[] files = dir.listFiles();
				for (int i = 0; i < files.length; i++) {
					File file = files[i];
					if (!file.isDirectory()) {
						// Only names shaped like year_month_day... are considered; anything else
						// returns early without deletion.
						checkFile(file, todayCount, thisYear);
					}
				}
			} else {
				Debug.trace("CommonService", 3, "logDir:"+logDir+" is not a directory, skipping new logfile creation");
			}

		} catch (Exception e) {
			Debug.trace("CommonService", 1, "Difficulty checking logfiles: "
					+ e.toString());
		}
		Debug.trace("CommonService", 2, "LogManager.removeOldFiles() end");
	}

	/**
	 * Purges old bulk stats files uploaded to the FTP directories configured
	 * for this server.
	 */
	public static void purgeBulkStatsFiles() {
		Debug.trace("CommonService", 2, "LogManager.removeOldBulkStatsFiles() start");
		try {
			SessionData sessionData = new SessionData(new SessionHandle());
			sessionData.setSessionId(0.0);
			CommonRequest request = new CommonRequest(
					ZMSRequestTypes.LIST, sessionData);
			request.setOffline(true);
			CSRootData data = new CSRootData();
			BaseFilter filter = new BaseFilter("BulkStatsConfig");
			filter.addAttrElement("ftpDirPath");
			filter.setUnique(true);
			filter.setUniqueAttribute("ftpDirPath");
			String zmsIpAddress = getZmsServerIp();
			// The local host address has to match the configured ftpAddress, so only directories
			// served from this host are purged.
			if(zmsIpAddress == null){
				Debug.trace("CommonService", 1, "Could not obtain ZMS Server IP Address, hence skipping the cleaning of bulk stats files");				
				return;
			}
			filter.setQueryElement("ftpAddress",
					zmsIpAddress);
			FilterRequestElement elem = new FilterRequestElement(data, filter);
			request.addCommonRequestElement(elem);
			
			DataService ds;
			try {
				ds = (DataService) ZMSUtils
						.createEJB("DataService");
			} catch (Exception e) {
				Debug.katch("ConfigService", e);
				throw new ZMSException(e.toString());
			}
			
			CommonResponse rsp = (CommonResponse) ds.list(request);
			String zmsftpHomeDir = ZMSProperties.getProperty("CSS",
					"updateFileLocation");
			// No matching config means the FTP server is another host, so nothing is purged.
			if(rsp.size()==0){
				Debug.trace("CommonService", 1, "Cannot clean the bulk stats files if the FTP server is different from ZMS server");
				return;
			}
			Iterator iter = rsp.getKeys();
			while (iter.hasNext()) {
				Integer key = (Integer) iter.next();
				CommonResponseElement rspElem = rsp
						.getCommonResponseElement(key);
				CSBulkStatsConfigData bulkStatsData = (CSBulkStatsConfigData) rspElem
						.getData();
				String ftpDirPath = bulkStatsData.getFtpDirPath()
						.getCurrentValue();
				// Relative paths, with no leading slash and no drive colon, are appended to
				// updateFileLocation, which therefore needs its own trailing separator.
				if (!ftpDirPath.startsWith("/")
						&& ftpDirPath.indexOf(":") <= -1) {
					ftpDirPath = zmsftpHomeDir + ftpDirPath;
				}
				bulkStatsPathsList.put(ftpDirPath, ftpDirPath);
			}
			Enumeration e = bulkStatsPathsList.elements();

			while (e.hasMoreElements()) {
				String ftpDirPath = (String) e.nextElement();
				Debug.trace("CommonService", 1,
						"Moving file: " + ftpDirPath);
				File dir = new File(ftpDirPath);
				if (dir.isDirectory()) {
					Calendar fcal = Calendar.getInstance();
					int todayCount = fcal.get(Calendar.DAY_OF_YEAR);
					int thisYear = fcal.get(Calendar.YEAR);

					File[] files = dir.listFiles();
					for (int i = 0; i < files.length; i++) {
						File file = files[i];
						if (!file.isDirectory()) {
							purgeOneBulkStatFile(file, todayCount, thisYear);
						}
					}
				} else {
					Debug.trace("CommonService", 3,
							"logDir:" + ftpDirPath
									+ " is not a directory, skipping new logfile creation");
				}
			}

		} catch (Exception e) {
			Debug.trace("CommonService", 1,
					"Difficulty checking logfiles: " + e.toString());
		}
		Debug.trace("CommonService", 2,"LogManager.removeOldFiles() end");
	}

	// Get the ZMS Server IP Address
	public static String getZmsServerIp() {
		try{
		InetAddress	addr = InetAddress.getLocalHost();
        return addr.getHostAddress();
		}catch (Exception ex){
		return null;
		}
	}

	/**
	 * Does actual work of checking the file, cleaning it up if warranted.
	 *
	 * @param todayCount The numerical representation of today.
	 */
	private static void checkFile(File file, int todayCount, int thisYear) {

		String filename = file.getName();
		Debug.trace("CommonService", 3, "LogManager.checkFile(): " + filename);

		try {

			// check for prepending date string
			String str = null;
			int x = 0;
			int y = filename.indexOf("_");
			int month = 0;
			int day = 0;
			int year = 0;
			if (y > 0) {
				str = filename.substring(x, y);
				year = Integer.parseInt(str);
				x = y + 1;
				y = filename.indexOf("_", x);

				if (y > 0) {
					str = filename.substring(x, y);
					month = CalendarUtil.convMonthNameToInt(str);

					if (month >= 0) {
						x = y + 1;
						y = filename.indexOf("_", x);
					} else {
						// An unknown month name forces the return below.
						y = -1; // reset
					}
					if (y > 0) {
						str = filename.substring(x, y);
						day = Integer.parseInt(str);
					} else {
						return;
					}
				} else {
					return;
				}
			} else {
				return;
			}

			// create a date object
			Calendar fcal = Calendar.getInstance();
			// month is used as a zero-based Calendar month, as returned by convMonthNameToInt.
			fcal.set(year, month, day);
			int fdayCount = fcal.get(Calendar.DAY_OF_YEAR);

			if (thisYear > year) {
				// Adds 365 or 366 per year depending only on the file's year, so spans longer than
				// one year are approximate. For example, a file dated 31 Dec 2023, on 2 Jan 2024:
				// 2 + 365 - 365 + 1 = 3 days.
				if (isLeapYear(year)) {
					todayCount += (thisYear - year) * 366;
				} else {
					todayCount += (thisYear - year) * 365;
				}
			}

			// turn into a date number to compar and remove old logs.
			if ((todayCount - fdayCount + 1) > holdCount) {
				deleteFile(file, filename);
			}

		} catch (Exception e) {
			Debug.trace("CommonService", 1, "Improper logfile format, not removing: "
					+ filename);
		}
	}

	/**
	 * Does actual work of checking the file, cleaning it up if warranted.
	 *
	 * @param todayCount The numerical representation of today.
	 */
	private static void purgeOneBulkStatFile(File file, int todayCount,
			int thisYear) {

		String filename = file.getName();
		Debug.trace("CommonService", 3,
                        "LogManager.purgeOneBulkStatFile(): " + filename);
		try {
			int y = filename.indexOf("_");

			if (y > 0) {
				// Expects name like <ip>_YYYY.M.D.<rest>: the year is the 4 characters after the
				// first underscore, then dot-separated month (1-based) and day.
				String postDeviceIpFileName = filename.substring(y + 1);
				int year = Integer.parseInt(postDeviceIpFileName.substring(0,4));
				String postYearFileName = postDeviceIpFileName.substring(5);
				String strMonth = postYearFileName.substring(0, postYearFileName.indexOf("."));
				// Converted to the zero-based Calendar month.
				int month = Integer.parseInt(strMonth) - 1;
				String postMonthFileName = postYearFileName.substring(strMonth.length() + 1);
				String strDay = postMonthFileName.substring(0, postMonthFileName.indexOf("."));
				int day = Integer.parseInt(strDay);

				if (year > 0 && month >= 0 && day > 0) {
					// create a date object
					Calendar fcal = Calendar.getInstance();
					fcal.set(year, month, day);
					int fileDayCount = fcal.get(Calendar.DAY_OF_YEAR);
					if (thisYear > year) {
						if (isLeapYear(year)) {
							todayCount += (thisYear - year) * 366;
						} else {
							todayCount += (thisYear - year) * 365;
						}
					}
					// turn into a date number to compare and remove old logs.
					if ((todayCount - fileDayCount + 1) > holdBulkStatsCount) {
						deleteFile(file, filename);
					}
				}
			}

		} catch (Exception e) {
			Debug.trace("CommonService", 1,
					"Improper logfile format, not removing: " + filename);
		}
	}

	/**
	 * Delete file.
	 *
	 * @param file    The File.
	 * @param filename    The String.
	 */
	private static void deleteFile(File file, String filename) throws Exception {
		boolean gone = file.delete();
		if (!gone) {
			Debug.trace("CommonService", 1, "Could not delete file: "
					+ filename);
		} else {
			Debug.trace("CommonService", 1, "removed old log file: "
					+ filename);
		}
	}

	/**
	 * Returns if a year is a leap year.
	 *
	 * @param year The year.
	 * @return boolean
	 */
	public static boolean isLeapYear(int year) {
		if ((year % 4) != 0) {
			return (false);
		} else if ((year % 100) != 0) {
			return (true);
		} else if ((year % 400) == 0) {
			return (true);
		}
		return (false);
	}
}

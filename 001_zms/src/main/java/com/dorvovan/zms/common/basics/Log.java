package com.dorvovan.zms.common.basics;

import com.dorvovan.zms.common.utils.CalendarUtil;
import com.dorvovan.zms.properties.ZMSProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * The Log class is the method by which the application will output error and
 * trace statements.  The output is dependent on the information contained inside
 * the ZMSProperties class.  There is one instance of a Log file for every file that
 * is configured to be written to.
 */

public class Log {
	/**
	 * Print stream for output of a Log file.
	 */
	private PrintStream ps = System.out;

	/**
	 * String representation of current date.
	 */
	private String dayStr = null;

	/**
	 * Directory in which to place log file.
	 */
	private String logDir = null;

	/**
	 * Filename of the log file.
	 */
	private String filename = null;

	/**
	 * Flag to indicate that an error has occurred in creating the log or
	 * in writing to one.
	 */
	private boolean error = false;

	/**
	 * Log file is in TRACE mode.
	 */
	public static final int TRACE = 0;

	/**
	 * Log file is in ERROR mode.
	 */
	public static final int ERROR = 1;

	/**
	 * Log file is in WARNING mode.
	 */
	public static final int WARNING = 2;

	/**
	 * Array containing all types of modes for the log file.
	 */
	final static private String types[] =
	{
		"TRACE: ", "ERROR: ", "WARNING: "
	};

	/**
	 * Default constructor to create a log file.
	 *
	 * @param      name   The base filename for the file.
	 */
	public Log(String name) {
		this(name, true); // Make a default log.
	}

	/**
	 * Constructor to create a log file.  The append flag is used to indicate
	 * that the file should have text appended to it rather than cleared out.
	 *
	 * @param     name	The base filename for the file.
	 * @param	append	Append to file.
	 */
	public Log(String name, boolean append) {
		super();
		filename = name;

		// Runs before the file is opened so createFile can build the path from logDir; a directory
		// that cannot be made leaves error set only until createFile succeeds or fails.
		setLogDir();

		setDayString(); // Sets the current date string for the file name.

		// dayStr must be set before this call, because every println synchronizes on dayStr and a
		// null lock throws NullPointerException.
		createFile(dayStr, name, append); // Creates the print stream and the file.

	}

	/**
	 * Private method to create a log file.
	 *
	 * @param	day		  Date before the file name.
	 * @param	      name   Filename.
	 * @param	append	  Append to file.
	 */
	private void createFile(String day, String name, boolean append) {
		// Registration happens before the open, so a Log whose file failed to open is still in the
		// list and is rolled over again each night. A second Log with the same base name replaces
		// the first in the list.
		LogManager.addLog(name, this);
		try {
			if (logDir != null) {
				StringBuffer buf = new StringBuffer();
				// The date string is prefixed directly to the name with no separator, so any
				// separator has to come from getPrependDayString.
				buf.append(logDir).append("/").append(day).append(name);
				String file = buf.toString();
				// The append flag also sets auto-flush, so a truncating log is buffered and relies
				// on flush or close.
				ps = new PrintStream(new FileOutputStream(file, append), append);
			} else { 
				StringBuffer buf = new StringBuffer();
				buf.append(day).append(name);
				ps = new PrintStream(new FileOutputStream(buf.toString(), append), append);
			}

			// Cleared on success so a Log that was closed or failed earlier writes again after
			// updateLogFile reopens it.
			error = false;
		} catch (IOException e) {
			e.printStackTrace();
			error = true;
		}
	}

	/**
	 * Sets the directory property for the location of the log files.  If it can not find
	 * it in the ZMSProperties class, then it uses the local directory.
	 *
	 */
	public void setLogDir() {
		// Default logDir to local directory.
		String dir = System.getProperty("logDir");
		// A system property named logDir overrides the Debug/logDir setting; if both are missing,
		// logDir stays null and files go to the working directory.
		if (null == dir) {
			dir = ZMSProperties.getProperty("Debug", "logDir");
		}
		setLogDir(dir);

		if (logDir != null) {
			File f = new File(logDir);
			try {
				if (!f.exists()) {
					f.mkdirs();
				}
			} catch (SecurityException se) {
				se.printStackTrace();
				error = true;
			}
		}
	}

	/**
	 * Helper method to take care of parsing path's with '\' characters.
	 *
	 * @param      dir   The path name.
	 */
	public final void setLogDir(String dir) {
		// ignore trailing slash(es)
		if (dir != null) {
			// Strips every trailing slash of either kind, so "logs//" becomes "logs". A path of
			// only slashes becomes an empty string, which createFile treats as the root.
			while (dir.endsWith("/") || dir.endsWith("\\")) {
				dir = dir.substring(0, dir.length() - 1);
			}
			// Only paths with a backslash are rewritten; mixed paths keep their forward slashes
			// inside each segment.
			if (dir.indexOf("\\") > -1) {
				logDir = fixNTPath(dir);
			} else {
				logDir = dir;
			}
		}
	}

	/**
	 * Private helper method to fix windows path with down slashes for 
	 * use in applications.
	 *
	 * @param      dir   The path name.
	 * @return     String
	 */
	private final static String fixNTPath(String dir) {
		StringBuffer path = new StringBuffer(dir.length());
		int index = 0;
		int loc = dir.indexOf("\\", index);
		while (loc > -1) {
			// Segments of length 0 or 1 are dropped, so "C:\\a\\logs" gives "C:/logs", losing the
			// one-letter "a". Repeated backslashes collapse the same way.
			if (loc - index > 1) {
				// If the string up to the next slash has
				// characters between, concat it.
				path.append(dir.substring(index, loc));
				path.append("/");
			}
			index = loc + 1;
			loc = dir.indexOf("\\", index);
		}
		// concat what is left after the last slash in the
		// passed direcotry string.
		path.append(dir.substring(index));

		return (path.toString());
	}

	/**
	 * Helper method to rename a file instead of deleting it.
	 *
	 * @param	filename		Full path and file name.
	 * @return	boolean
	 */
	public final boolean checkAndMoveFile(String filename) {
		boolean moved = true;
		try {
			File file = new File(filename);
			if (file.exists()) {
				long modtime = file.lastModified();

				// The new name is filename.modtime; moved stays true even when renameTo returns
				// false, since only an exception clears it.
				StringBuffer buf = new StringBuffer(filename.length() + 16);
				buf.append(filename).append(".").append(modtime);
				file.renameTo(new File(buf.toString()));
			}
		} catch (Exception e) {
			e.printStackTrace();
			moved = false;
		}
		return (moved);
	}

	/**
	 * Write a string to a log file.
	 *
	 * @param	str		The String.
	 */
	public final void println(String str) {
		// The lock is the current dayStr object, which updateLogFile replaces, so writers that
		// locked the old string can overlap with writers that lock the new one.
		synchronized (dayStr) {
			if (!error) {
				try {
					ps.println(str);
				} catch (Exception e) {
					error = true;
				}
			}
		}
	}

	/**
	 * Write a string to a log file along with the log type (e.g., TRACE).
	 *
	 * @param	outstring	The String.
	 * @param	logType Which type of log to use (e.g., TRACE).
	 */
	public final void println(String outstring, int logType) {
		synchronized (dayStr) {
			if (!error) {
				try {
					StringBuffer buf = new StringBuffer();
					// logType must be TRACE, ERROR or WARNING; any other value throws inside the
					// try and permanently sets error, silencing the log.
					buf.append(types[logType]);
					// The timestamp is raw epoch milliseconds, for example 1700000000000, not a
					// formatted date.
					buf.append(System.currentTimeMillis());
					buf.append(" ").append(outstring);
					ps.println(buf.toString());
				} catch (Exception e) {
					error = true;
				}
			}
		}
	}

	/**
	 * Write a string to a log file along with the log type (e.g., TRACE).
	 *
	 * @param	service Text description of the request.
	 * @param	out		The String.
	 * @param	logType Which type of log to use (e.g., TRACE).
	 */
	public final void println(String service, String out, int logType) {
		synchronized (dayStr) {
			if (!error) {
				try {
					if (service != null) {
						StringBuffer buf = new StringBuffer();
						buf.append(types[logType]).append(service).append(" ");
						buf.append(System.currentTimeMillis());
						buf.append(" ").append(out);
						ps.println(buf.toString());
					} else {
						StringBuffer buf = new StringBuffer();
						buf.append(types[logType]);
						buf.append(System.currentTimeMillis());
						buf.append(" ").append(out);
						ps.println(buf.toString());
					}
				} catch (Exception e) {
					error = true;
				}
			}
		}
	}

	/**
	 * Write a exception to a log file along with the log type (e.g., TRACE).
	 *
	 * @param	e		The exception.
	 * @param	logType Which type of log to use (e.g., TRACE).
	 */
	public final void println(Exception e, int logType) {
		synchronized (dayStr) {
			if (!error) {
				try {
					// logType is not used; the stack trace goes to the stream without a type
					// prefix.
					e.printStackTrace(ps);
				} catch (Exception ex) {
					error = true;
				}
			}
		}
	}

	/**
	 * Flush the log file.
	 */
	public final void flush() {
		// Not synchronized, unlike the println methods.
		if (!error) {
			try {
				ps.flush();
			} catch (Exception e) {
				error = true;
			}
		}
	}

	/**
	 * Gets the actual <code>PrintStream</code> object associated with
	 * this <code>Log</code> object.
	 *
	 * @return     PrintStream
	 */
	public final PrintStream getPrintStream() {
		return ps;
	}

	/**
	 * Close the log file stream.
	 */
	public final void close() {
		// Once error is set, close does nothing, so a failed Log keeps its stream open and stays
		// in LogManager's list.
		if (!error) {
			ps.close();
			ps = null;
			// After this, writes are dropped until createFile clears the flag again.
			error = true; // set to true so no further writes occur.
			LogManager.removeLog(filename);
		}
	}

	/**
	 * Get the error status of the Log object.
	 *
	 * @return     true for an error, false for no error.
	 */
	public final boolean hasError() {
		return error;
	}

	/**
	 * Set the current day of the Log file.
	 */
	protected final void setDayString() {
		// set dayStr
		dayStr = CalendarUtil.getPrependDayString();
	}

	/**
	 * Returns the day string of for the log file.
	 *
	 * @return            The date String.
	 */
	public final String getDayString() {
		return dayStr;
	}

	/**
	 * Returns the Log directory.
	 *
	 * @return            The log directory string.
	 */
	public final String getLogDir() {
		return logDir;
	}

	/**
	 * Returns the filename of the Log file.
	 *
	 * @return            The filename string.
	 */
	public final String getFilename() {
		return filename;
	}

	/**
	 * Returns the error status of the log file.
	 *
	 * @return	boolean, true for error, false for no error.
	 */
	public final boolean getError() {
		return error;
	}

	/**
	 * Method to roll a log file forward to the next day.
	 */
	public final void updateLogFile() {
		// The new date is read before the lock is taken, and dayStr is assigned last, so the lock
		// object stays the same throughout this block.
		String newDayStr = CalendarUtil.getPrependDayString();
		synchronized (dayStr) {
			flush(); // flush the old file
			close(); // close the old file
			// Always reopens in append mode, even if the Log was first created with append false.
			createFile(newDayStr, filename, true); // create new file with last param to append
			dayStr = newDayStr; // set new day
		}
	}

}

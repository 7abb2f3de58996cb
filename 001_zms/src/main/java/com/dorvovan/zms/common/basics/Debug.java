package com.dorvovan.zms.common.basics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 *
 * Debug class
 *
 * This was created to get around 2 problems:
 *
 * 1. No way to do a trace statement with a string and an object. The main 
 * problem centers around logging a trace for an object that doesn't not have 
 * a toString() method for for some reason that object is null. The only way to 
 * accomplish this is to have two statements, one with the toString() method 
 * (or a string) and one with null. This wasn't very pretty and was prone to 
 * errors.
 * 
 * 2. No way to allow certain services to be turned on and off. This was a real 
 * problem with all the new things being added.
 *  
 * 
 *  Example of a trace after formatting:
 *   
 *   <Thread-10><11:09:49:114><I>SNMP trace message
 *   
 *   This field has an optional field to indicate what 
 *   level the message should be logged.
 */
public class Debug {
	public final static int LEVEL0 = 0;
	public final static int LEVEL1 = 1;
	public final static int ERROR = 1;
	public final static int EXCEPTION = 1;
	public final static int LEVEL2 = 2;
	public final static int METHOD = 2;
	public final static int LEVEL3 = 3;
	public final static int INFO = 3;
	public final static int PERF = 52;

	private final static int STARTSIZE = 17;
	private final static String TRACEMSG = "<I>";
	private final static String ERRORMSG = "<E>";
	public  final static String LINESEP = System.getProperty("line.separator");
	private final static int BUFSIZE = 256;
	private final static SimpleDateFormat formatter =
		new SimpleDateFormat("<HH:mm:ss:SSS>");
	private final static Date currDateTime = new Date();

	static int debug = 0;
	static Log log = null;
	private static HashMap services = null;
	private static HashMap serviceNames = null;
	private static int addTime = 0;
	private static int addThreadName = 1;
	private static int showExceptions = 0;
	private static int errsToSysErr = 0;
	private static DebugWriter writeBuffer = null;
	private static Thread twriter = null;

	static {
		try {
			// getBundle throws MissingResourceException for a missing bundle. The catch below then
			// installs empty maps and a writer on "debug.log", so the maps and writeBuffer are
			// non-null after class load.
			ResourceBundle resBundle =
				ResourceBundle.getBundle("com.dorvovan.zms.properties.Debug");
			if (resBundle != null) {
				int flushTime = 0;
				services = new HashMap(STARTSIZE, 1.0f);

				// Numeric values are stored as Integer, anything else as String
				Enumeration e = resBundle.getKeys();
				while (e.hasMoreElements()) {
					String key = (String) e.nextElement();
					try {
						services.put(key, new Integer(resBundle
								.getString(key)));
					} catch (Exception ex) {

						services.put(key, resBundle.getString(key));
					}
				}

				Integer value = (Integer)services.get("addTime");
				if (value != null) {
					addTime = value.intValue();
				}
				value = (Integer)services.get("addThreadName");
				if (value != null) {
					addThreadName = value.intValue();
				}
				value = (Integer)services.get("showExceptions");
				if (value != null) {
					showExceptions = value.intValue();
				}
				value = (Integer)services.get("flushTime");
				if (value != null) {
					if (writeBuffer != null) {
						writeBuffer.setFlushTime(value.intValue());
					}
					else {
						// Kept until the writer exists, then applied below. The writer's own
						// default is 100 ms.
						flushTime = value.intValue();
					}
				}
				value = (Integer)services.get("errsToSysErr");
				if (value != null) {
					errsToSysErr = value.intValue();
				}

                String filename = (String)services.get("errorFile");
                if (filename != null) {
                      setErrorLog(filename);
                }
                else {
                	setErrorLog("ZMSErrors.log");
                }

				filename = (String)services.get("debugFile");
				if (filename != null) {
                    writeBuffer = new DebugWriter(filename);
                    if (flushTime > 0) {
                        writeBuffer.setFlushTime(flushTime);
                    }
                    twriter = new Thread(writeBuffer, "Debug Writer");
                    twriter.start();
                }
                else {
                    writeBuffer = new DebugWriter("debug.log");
                    if (flushTime > 0) {
                        writeBuffer.setFlushTime(flushTime);
                    }
                    twriter = new Thread(writeBuffer, "Debug Writer");
                    twriter.start();
                }

			}
			else {
				setErrorLog("ZMSErrors.log");
				writeBuffer = new DebugWriter("debug.log");
				twriter = new Thread(writeBuffer, "Debug Writer");
				twriter.start();
			}
			
			resBundle =
				ResourceBundle.getBundle("com.dorvovan.zms.properties.DebugNames");
			if (resBundle != null) {
				serviceNames = new HashMap(STARTSIZE, 1.0f);

				Enumeration e = resBundle.getKeys();
				while (e.hasMoreElements()) {
					String key = (String) e.nextElement();
					try {
						serviceNames.put(key, resBundle
								.getString(key));
					} catch (Exception ex) {
					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			if (services == null) {
				services = new HashMap(STARTSIZE, 1.0f);
			}
			if (serviceNames == null) {
				serviceNames = new HashMap(STARTSIZE, 1.0f);
			}
			if (writeBuffer == null) {
				writeBuffer = new DebugWriter("debug.log");
				twriter = new Thread(writeBuffer, "Debug Writer");
				twriter.start();
			}
		}
	}
	
	/**
	 * Closes any previous error log before opening the new one.
	 */
	public static final void setErrorLog(String filename) {
		try {
            
            if (log != null) {
                log.close();
            }
            log = new Log(filename, true);
        }
        catch (Exception e) {
    		e.printStackTrace();
    	}
	}

	/**
	 * Replaces the queue target. Only the static block starts a writer thread.
	 */
	public static final void setDebugLog(String filename) {
        
        if (writeBuffer != null) {
            writeBuffer.close();
        }
        writeBuffer = new DebugWriter(filename);
} 
	
	/**
	 * Do a trace statement when the object is known to be non null.  If the
	 * objects toString() method is used then this method has the same 
	 * performance as the previous Trace class.
	 *
	 * @param service the name of the service that the message corresponds to
	 * @param level the level of the message
	 * @param msg a non null object to trace
	 */
	public static final void trace(String service, int level, String msg) {
		if (debugEnabled(service, level)) {
			StringBuffer buf = new StringBuffer(BUFSIZE);
			prependOptions(buf);

			// A service with no DebugNames entry appends "null" as its label.
			buf.append(TRACEMSG).append((String)serviceNames.get(service));
			buf.append(" ").append(msg);
			writeBuffer.addString(buf.toString());
		}
	}

	/**
	 * Do a trace statement when the object known to be non null.  If the
	 * objects toString() method is used then this method has the same 
	 * performance as the previous Trace class.
	 *
	 * @param service the name of the service that the message corresponds to
	 * @param level the level of the message
	 * @param obj a non null object to trace
	 */
	public static final void trace(String service, int level, Object obj) {
		if (debugEnabled(service, level) && obj != null) {
			StringBuffer buf = new StringBuffer(BUFSIZE);
			prependOptions(buf);

			buf.append(TRACEMSG).append((String)serviceNames.get(service));
			buf.append(" ").append(obj.toString());
			writeBuffer.addString(buf.toString());
		}
	}

	/**
	 * Do a trace statement which is an integer.  If the
	 * objects toString() method is used then this method has the same 
	 * performance as the previous Trace class.
	 *
	 * @param service the name of the service that the message corresponds to
	 * @param level the level of the message
	 * @param i int to trace
	 */
	public static final void trace(String service, int level, int i) {
		if (debugEnabled(service, level)) {
			StringBuffer buf = new StringBuffer(BUFSIZE);
			prependOptions(buf);

			buf.append(TRACEMSG).append((String)serviceNames.get(service));
			buf.append(" ").append(i);
			writeBuffer.addString(buf.toString());
		}
	}

    /**
	 * Do a trace statement which is an boolean.  If the
	 * objects toString() method is used then this method has the same 
	 * performance as the previous Trace class.
	 *
	 * @param service the name of the service that the message corresponds to
	 * @param level the level of the message
	 * @param condition boolean to check
	 */
	public static final void trace(String service, int level,
            boolean condition) {
		if (debugEnabled(service, level)) {
            if (!condition) {
                StringBuffer buf = new StringBuffer(BUFSIZE);
                prependOptions(buf);

                buf.append(ERRORMSG);
                String[] strs = getCallerNameAndLineNo();
                buf.append(" Asserion failed  in [ ").append(strs[0]);
                buf.append(" ] At line ").append(strs[1]).append(" !");
                writeBuffer.addString(buf.toString());
            }
		}
	}

    /**
     * Do a exception statement.
     */
	public static final void katch(String service, Throwable e) {
		if (e == null) return;
		int debug = 0;
		// showExceptions > 0 forces full stack traces for every service.
		if (showExceptions > 0) {
			debug = INFO;
		}
		else {
			debug = getServiceLevel(service);
		}

		StringBuffer buf = new StringBuffer(BUFSIZE);

		Thread t = Thread.currentThread();

		buf.append("<").append(t.getName()).append(">");

		currDateTime.setTime(System.currentTimeMillis());

		buf.append(formatter.format(currDateTime));
		buf.append(ERRORMSG);

		String trace = null;
		if (debug > 0) {
			StringWriter sw = new StringWriter();
			PrintWriter stringWriter = new PrintWriter(sw);
			e.printStackTrace(stringWriter);
			trace = sw.toString();
			String[] strs = getCallerNameAndLineNo(trace);

			buf.append((String)serviceNames.get(service));
			buf.append(" Exception in [");
			if (strs != null) {
				buf.append(strs[0]).append(" ] At line ").append(strs[1]);
			}
			else {
			buf.append("??? ] At line ???");
			}
			buf.append(" !");
		}

		if (debug == METHOD) {
			buf.append(" ").append(e.toString());
		}
		else if (debug >= INFO){
			buf.append(LINESEP).append(trace);
		}

		String message = buf.toString();

		if (errsToSysErr > 0) {
			System.err.println(message);
		}

		writeBuffer.addString(message);

		if (log != null) {
			log.println(message);
			log.flush();
		}
	}// end katch

	private final static void prependOptions(StringBuffer buf) {

		if (addThreadName > 0) {
			Thread t = Thread.currentThread();
			buf.append("<").append(t.getName()).append(">");
		}

		if (addTime > 0) {
			currDateTime.setTime(System.currentTimeMillis());
			buf.append(formatter.format(currDateTime));
		}

	}// end prependOptions

	private final static String[] breakFileNLineNo(String core) {
		StringTokenizer stz = new StringTokenizer(core, ":");
		int noTokens = stz.countTokens();
		String[] fileNLineno = null;

		if (noTokens < 1) {
			fileNLineno = new String[2];
			fileNLineno[0] = "???";
			fileNLineno[1] = "???";
		}
		else {
			// The array is one longer than the token count, so index 1 always exists. "B.java:42"
			// gives {"B.java","42",null}; "Native Method" gives {"Native Method","???",null}; an
			// empty string gives {"???","???"}.
			fileNLineno = new String[noTokens + 1];
			fileNLineno[0] = "???";
			fileNLineno[1] = "???";
		}

		try {
			for (int i = 0; i < noTokens; i++) {
				fileNLineno[i] = stz.nextToken();
			}
		}
		catch (Exception e) {
			// entries not filled in keep their "???" placeholders
		}

		return fileNLineno;
	}//end breakFileNLineNo

	private final static String[] getCallerNameAndLineNo() {
		StringWriter sw = new StringWriter();
		PrintWriter stringWriter = new PrintWriter(sw);
		new Throwable().printStackTrace(stringWriter);
		String stack = sw.toString();

		BufferedReader sr = new BufferedReader(new StringReader(stack));

		String line = null;
		String[] core = null;
		try {
			// Ignore the first three lines in the stack trace since they go 
			// into the debug printing methods
			sr.readLine();
			sr.readLine();
			sr.readLine();
			
			line = sr.readLine();

			// For a frame such as "at a.B.m(B.java:42)" this takes "B.java:42", which
			// breakFileNLineNo splits into {"B.java","42",...}.
			int start = line.indexOf("(") + 1;
			int end = line.indexOf(")");

			String tmp = line.substring(start, end);

			core = breakFileNLineNo(tmp);
		}
		catch (IOException ioe) {
			writeBuffer.addString("ERROR: Error reading the call stack...");
			if (log != null) {
				log.println("ERROR: Error reading the call stack...");
			}
		}

		return core;
	}//end getCallerNameAndLineNo

	private final static String[] getCallerNameAndLineNo(String stack) {
		BufferedReader sr = new BufferedReader(new StringReader(stack));
		String line = null;
		String[] core = null;
		try {
			line = sr.readLine();
			
			// Uses the first line with a "(" followed by a ")". If the exception text contains
			// parentheses, that first line is the one parsed. Returns null when no line matches,
			// and katch then prints "???".
			while (line != null) {
				int start = line.indexOf("(") + 1;
				int end = line.indexOf(")");

				if (start > 0 && end >= start) {
					String tmp = line.substring(start, end);
					core = breakFileNLineNo(tmp);
					break;
				}
				else {
					line = sr.readLine();
				}
			}
		}
		catch (IOException ioe) {
			writeBuffer.addString("ERROR: Error reading the call stack...");
			if (log != null) {
				log.println("ERROR: Error reading the call stack...");
			}
		}

		return core;
	}//end getCallerNameAndLineNo

    /**
     * Returns the level of the debug or 0 if the service is not found.
     * @param service
     * @return the level of the service
     * @see getServiceLevel
     */
     public final static int getLevel(String service) {
        return getServiceLevel(service);
    }
    
	/**
	 * Returns the level of the debug or 0 if the service is not found.
	 * @param service 
	 * @return the level of the service
	 */
	public final static int getServiceLevel(String service) {
		int serviceLevel = 0;

		Integer level = (Integer)services.get(service);
		if (level != null) {
			serviceLevel = level.intValue();
		}
		return serviceLevel;
	}

	/**
	 * Updates the map and mirrors control keys into their static fields. Any exception, including
	 * a null level, is ignored.
	 */
	public final static void setServiceLevel(String service, Integer level) {
		try {
			services.put(service, level);
			if (service.equals("addTime")) {
				addTime = level.intValue();
			}
			else if(service.equals("addThreadName")) {
				addThreadName = level.intValue();
			}
			else if (service.equals("showExceptions")) {
				showExceptions = level.intValue();
			}
			else if (service.equals("flushTime")) {
				writeBuffer.setFlushTime(level.intValue());
			}
			else if (service.equals("errsToSysErr")) {
				errsToSysErr = level.intValue();
			}
		}
		catch (Exception e) {
		}
	}

	/**
	 * A service whose level is PERF (52) enables only levels below METHOD (0 and 1) plus PERF
	 * itself. Otherwise a message is enabled when its level is at most the service level. An
	 * unknown service has level 0, so level-0 messages always pass.
	 */
	public static final boolean debugEnabled(String service, int level) {
		boolean enabled = false;
		int serviceLevel = getServiceLevel(service);
		if (serviceLevel == PERF) {
			if (level < METHOD || level == PERF) {
				enabled = true;
			}
		}
		else {
			if (level <= serviceLevel) {
				enabled = true;
			}
		}
		return enabled;
	}

	protected static HashMap getServicesMap() {
		return services;
	}


	/**
	 * Acts on the static writer and error log. setRunning(false) stops the thread after its
	 * current sleep, and flush() writes whatever is still queued.
	 */
	public void close() {
        writeBuffer.setRunning(false);
        writeBuffer.flush();
        writeBuffer.close();
        if (log != null) {
            log.flush();
            log.close();
        }
    }

}

/*
 * Routes exception, error and debug messages to the application console and trace messages to
 * Debug. Which of the three log types reach the console is decided once, when the class loads,
 * from resource bundle settings. Exceptions are also always passed to Debug.katch whether or not
 * console logging is enabled.
 */
package com.dorvovan.zms.cz.framework.utils;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.cz.app.ControlDorvovan;
import com.dorvovan.zms.cz.framework.console.CZFWConsole;
import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZFWLog {

	///////////////////////////////////////////////////////////////////////////
	// Class Constants (Public & Private)
	///////////////////////////////////////////////////////////////////////////

	/** The class name of each object for logging */
	public static final String CZ = "ControlDorvovan";
	
	/**
	 * Each constant indexes the parallel logTypes, logTypeKeys and isLogable arrays, so the three
	 * must stay in the same order.
	 */
	private static final int EXCEPTION = 0;
	private static final int ERROR = 1;
	private static final int DEBUG = 2;
	private static final int NUM_LOG_TYPES = 3;

	/**
	 * -----------------
	 * | VARIABLES
	 * -----------------
	 */
	private static String logTypes[] = {"EXCEPTION", "ERROR", "DEBUG INFO"};
	
	private static String logTypeKeys[] = {"Log_Exceptions", "Log_Errors", "Log_Debug_Info"};
	
	private static boolean isLogable[] = new boolean[NUM_LOG_TYPES];
	
	static 
	{
		String NO = "no";
		
		for (int i = 0; i < isLogable.length; i++)
		{
			String logSetting = CZRResBundle.getString("properties.log", logTypeKeys[i]).toLowerCase();
			
			// Only a setting of "no", in any letter case, disables a type; any other value enables
			// it.
			isLogable[i] = !logSetting.equals(NO);
		}
	}
	
	public static void addException(Exception exception) {
		log(EXCEPTION, exception.toString());
		
		// Runs even when exception logging to the console is turned off.
		Debug.katch(CZ, exception);
	}

	public static void addException(String msg, Exception exception) {
		log(EXCEPTION, msg + "\n" + exception);
		
		Debug.katch(CZ, exception);
	}

	public static void addError(Object object, Error error) {
		log(ERROR, object + "\n" + error );
	}
	
	public static void addError(Error error){
		log(ERROR, error.toString());
	}
	
	public static void addError(String error){
		log(ERROR, error);
	}
	
	public static void addError(Object object, String error){
		log(ERROR, object + "\n" + error);
	}

	public static void addDebug(String debugInfo){
		log(DEBUG, debugInfo);
	}
	
	public static void addDebug(Object object, String debugInfo){
		log(DEBUG, object + "\n" + debugInfo);
	}
	
	/**
	 * Traces through Debug at the given level.
	 */
	public static void level1Trace(String debugString) {
		Debug.trace(CZ, 1, debugString);
	}
	
	public static void level2Trace(String debugString) {
		Debug.trace(CZ, 2, debugString);
	}
	
	public static void level2Trace(int value) {
		Debug.trace(CZ, 2, Integer.toString(value));
	}
	
	public static void level3Trace(String debugString) {
		Debug.trace(CZ, 3, debugString);
	}
	
	public static void level3Trace(int value) {
		Debug.trace(CZ, 3, Integer.toString(value));
	}
	
	public static void exceptionTrace(Exception e) {
		Debug.katch(CZ, e);
	}
	
	private static void log(int type, String entry) {
		// Checked on every call against the flags fixed in the static block, so changing the
		// setting needs a reload of the class.
		if (!isLogable[type])
		{
			return;
		}
		logToConsole(type, entry);
	}
	
	private static void logToConsole(int type, String entry) {
		CZFWConsole console = ControlDorvovan.instance().getConsole();
		// Each entry is written as a header line naming the product and log type, then the entry,
		// then a blank line.
		console.append( "******** " + CZRResBundle.getProductName() + ":  " + logTypes[type] +" ********");
		console.append(entry);
		console.append("\n");
	}
}

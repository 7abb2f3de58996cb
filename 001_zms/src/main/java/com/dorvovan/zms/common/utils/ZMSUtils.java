package com.dorvovan.zms.common.utils;

import com.dorvovan.zms.common.basics.Debug;

import java.lang.reflect.Method;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.naming.Context;

/** 
 * CommonService Class Description - Contains useful utility methods
 *
 */
public class ZMSUtils {
	static private long servicePollInterval;
	static private long servicePollRetry;

	static {
		// If the bundle or either key is missing or not numeric, the error is traced and any value
		// not yet set stays 0. With a retry count of 0, the retry loops never run.
		try //Find out how long to wait between each retry and how many retries to attempt	
		{
			ResourceBundle resBundle = ResourceBundle.getBundle("com.dorvovan.zms.properties.DISTSERV");
			if (resBundle != null) {
				servicePollInterval = Long.parseLong(resBundle.getString("ServicePollInterval")); //in milliseconds
				servicePollRetry = Long.parseLong(resBundle.getString("ServicePollRetry"));
			}
		} catch (Exception e) {
			Debug.katch("CommonService", e);
		}
	}

	/**
	 * Utility method to bind an object to a jndi name in 
	 * the specified jndi location. 
	 *
	 * Calling thread will block until successful binding
	 * occurs or the specified retries has been exceeded,
	 * in which case the Exception is thrown
	 * @param service Name of service who's jndi name
	 * is being bound.  This name is used as a key into 
	 * ZMSContext's service to location map so that the 
	 * correct webLogic.properties file will be used
	 * @param name jndi name of object being bound
	 * @param obj Object to bind to jndi name
	 * @exception Exception Thrown once specified retries has been exceeded
	 */
	static public void jndiBind(String service, String name, Object obj) throws Exception {
		Debug.trace("CommonService", 3,
			"Binding " + name + " in the " + service + " location");

		long i = 0;

		// Try binding to jndi namespace until successful
		// up to maximum number of tries
		boolean tag = true;
		// The loop stops after the first success or after servicePollRetry attempts; with a count
		// of 0 the method returns without binding anything.
		while ((i < servicePollRetry) && (tag == true)) {
			Context ctx = null;

			try {
				i++;
				ctx = ZMSContext.getInitialContext(service);
				// rebind replaces any object already bound to the name instead of failing.
				ctx.rebind(name, obj);
				tag = false;
			} catch (Exception e) {
				// Only the failure on the last attempt is thrown; earlier failures are traced and
				// followed by a sleep of servicePollInterval milliseconds.
				if (i == servicePollRetry) {
					throw e; //max number of tries exceeded
				} else {
					tag = true;
					Debug.katch("CommonService", e);
					Debug.trace("CommonService", 1,
						"Can not find " + service);
					Debug.trace("CommonService", 1,
						"Make sure " + service + " is deployed at the location specified in weblogic.properties");
					Debug.trace("CommonService", 1,
						"Trying again... ");
					Thread.sleep(servicePollInterval);
				}
			} finally {
				// The context is closed after every attempt, whether it succeeded or failed, so
				// each retry opens a fresh one.
				if (ctx != null)
					ctx.close();
			}
		} // while
	}

	/**
	 * Utility method to unbind an object at a jndi name in 
	 * the specified jndi location. 
	 *
	 * Calling thread will block until successful unbinding
	 * occurs or the specified retries has been exceeded,
	 * in which case the Exception is thrown
	 * @param service Name of service who's jndi name
	 * is being unbound.  This name is used as a key into 
	 * ZMSContext's service to location map so that the 
	 * correct webLogic.properties file will be used
	 * @param name jndi name to unbind
	 * @exception Exception Thrown once specified retries has been exceeded
	 */
	static public void jndiUnbind(String service, String name) throws Exception {
		Debug.trace("CommonService", 3,
			"Unbinding " + name + " in the " + service + " location");

		long i = 0;

		// Try unbinding from jndi namespace until successful
		// up to maximum number of tries
		boolean tag = true;
		// This uses the same retry rules as jndiBind; with a retry count of 0 nothing is unbound
		// and no error is raised.
		while ((i < servicePollRetry) && (tag == true)) {
			Context ctx = null;

			try {
				i++;
				ctx = ZMSContext.getInitialContext(service);
				ctx.unbind(name);
				tag = false;
			} catch (Exception e) {
				if (i == servicePollRetry) {
					throw e; //max number of tries exceeded
				} else {
					tag = true;
					Debug.katch("CommonService", e);
					Debug.trace("CommonService", 1,
						"Can not find " + name + " in the specified location: " + service);
					Debug.trace("CommonService", 1,
						"Make sure " + service + " is deployed at the location specified in weblogic.properties");
					Debug.trace("CommonService", 1,
						"Trying again... ");
					Thread.sleep(servicePollInterval);
				}
			} finally {
				if (ctx != null)
					ctx.close();
			}
		} // while
	}

	/**
	 * Utility method to lookup an a jndi name in 
	 * the specified jndi location.  
	 *
	 * Calling thread will block until successful lookup
	 * occurs or the specified retries has been exceeded,
	 * in which case the Exception is thrown
	 *
	 * @param service Name of service who's jndi name
	 * is being looked up.  This name is used as a key into 
	 * ZMSContext's service to location map so that the 
	 * correct webLogic.properties file will be used
	 * @param name jndi name to look up
	 * @exception Exception Thrown once a specified retries has been exceeded
	 */
	static public Object jndiLookup(String service, String name) throws Exception {
		Debug.trace("CommonService", 3,
			"Looking up " + name + " in the " + service + " location");

		long i = 0;
		Object obj = null;

		// Try locating entry in jndi namespace until successful
		// up to maximum number of tries
		boolean tag = true;
		// With a retry count of 0 the loop never runs, and null is returned.
		while ((i < servicePollRetry) && (tag == true)) {
			Context ctx = null;

			try {
				i++;
				ctx = ZMSContext.getInitialContext(service);
				obj = ctx.lookup(name);
				tag = false;
			} catch (Exception e) {
				if (i == servicePollRetry) {
					throw e; //max number of tries exceeded
				} else {
					tag = true;
					Debug.katch("CommonService", e);
					Debug.trace("CommonService", 1,
						"Can not find " + name + " in the specified location: " + service);
					Debug.trace("CommonService", 1,
						"Make sure " + service + " is deployed at the location specified in weblogic.properties");
					Debug.trace("CommonService", 1,
						"Trying again... ");
					Thread.sleep(servicePollInterval);
				}
			} finally {
				if (ctx != null)
					ctx.close();
			}
		} // while

		return obj;
	}

	/**
	 * Utility method to lookup an a jndi name in 
	 * the specified jndi location with no retries.  
	 *
	 * @param service Name of service who's jndi name
	 * is being looked up.  This name is used as a key into 
	 * ZMSContext's service to location map so that the 
	 * correct webLogic.properties file will be used
	 * @param name jndi name to look up
	 * @exception Exception Thrown if the initial context cannot be
	 * obtained or closed. If the lookup itself fails, null is returned
	 */
	static public Object jndiLookupNoRetry(String service, String name) throws Exception {
		Debug.trace("CommonService", 3,
			"Looking up " + name + " in the " + service + " location");
		// A failure to get the context is not caught here and reaches the caller.
		Context ctx = ZMSContext.getInitialContext(service);
		Object obj = null;

		try {
			obj = ctx.lookup(name);
		} catch (Exception e) {
			Debug.trace("CommonService", 3,
				e + " occurred performing jndi lookup on " + name);
		}
		// close is not in a finally block, but the lookup exception is caught above, so close is
		// still reached when the lookup fails.
		ctx.close();

		return obj;
	}

	/**
	 * Utility method to create an EJB Object 
	 * with the specified name.  
	 *
	 * Calling thread will block until successful creation
	 * occurs or the specified retries has been exceeded,
	 * in which case the Exception is thrown
	 *
	 * @param name fully-qualified name of EJB Object
	 * being created.
	 * @exception Exception Thrown once a specified retries has been exceeded
	 */
	static public EJBObject createEJB(String name) throws Exception {
		Debug.trace("CommonService", 3,
			"Creating " + name + " Bean in the " + name + " location");
		EJBObject bean = null;
		long i = 0;
		boolean tag = true;

		while ((i < servicePollRetry) && (tag == true)) {
			Context context = null;

			try {
				i++;
				// The EJB name doubles as the service key for the context and as the JNDI name.
				context = ZMSContext.getInitialContext(name);
				Object objRef = context.lookup(name);
				EJBHome home = (EJBHome) objRef;
				// The no-argument create method is found by reflection because the concrete home
				// interface is not known here.
				Method create = home.getClass().getMethod("create", (Class[]) null);
				bean = (EJBObject) create.invoke(home, (Object[]) null);
				tag = false;
			} catch (Exception e) {
				if (i == servicePollRetry) {
					throw e; //max number of tries exceeded
				} else {
					tag = true;
					Debug.katch("CommonService", e);
					Debug.trace("CommonService", 1,
						"Can not find " + name);
					Debug.trace("CommonService", 1,
						"Make sure " + name + " is deployed at the location specified in weblogic.properties");
					Debug.trace("CommonService", 1,
						"Trying again... ");
					Thread.sleep(servicePollInterval);
				}
			} finally {
				if (context != null)
					context.close();
			}
		} // while

		// The bean is null only when the retry count is 0; otherwise either a bean is returned or
		// the last error is thrown.
		return bean;

	}

	/**
	 * Utility method to validate slotId for Mx's
	 * @param deviceType The device type in question
	 * @param slotId The slotId to check
	 */
	public static boolean isInvalidSlotId(String deviceType, int slotId) {
		// Slots 30 and above, and slots at or below each model's limit, pass this check. For
		// example, Mx19 rejects only slots 15 to 29.
		if (deviceType.equals("Mx19_Device") &&
			(slotId > 14) && (slotId < 30))
			return true;

		if (deviceType.equals("Mx23_Device") &&
			(slotId > 18) && (slotId < 30))
			return true;

		if (deviceType.equals("Mx3U_Device") &&
			(slotId > 7) && (slotId < 30))
			return true;

		return false;
	}

	/**
	 * Utility method to validate that a string matches a pattern possibly containing % characters
	 * @param string The string in question
	 * @param pattern The pattern to match
	 * @return true if string matches pattern
	 */
	public static boolean doesStringMatchPattern(String string, String pattern) {

		try {
			String unmatched;

			if ((string == null) || (string.length() == 0))
				return false;

			if ((pattern == null) || (pattern.length() == 0))
				return false;

			if (string.equals(pattern)) {
				return true;
			} else if ((pattern.indexOf('%') < 0) && !(string.equals(pattern))) {
				return false;
			}

			// A fixed prefix must start the string; for example, "ab%" needs the string to begin
			// with "ab".
			if (!pattern.startsWith("%")) {
				String firstPart = pattern.substring(0, (pattern.indexOf('%')));
				if (!string.startsWith(firstPart)) {
					return false;
				}
			}

			if (!pattern.endsWith("%")) {
				String lastPart = pattern.substring(pattern.lastIndexOf('%') + 1);
				if (!string.endsWith(lastPart)) {
					return false;
				}
			}

			unmatched = string;
			// The pieces between % signs must appear in pattern order without overlapping. For
			// example, "a%b%c" matches "axbyc" but not "cba". Empty pieces are skipped by the
			// tokenizer.
			StringTokenizer st = new StringTokenizer(pattern, "%");
			while (st.hasMoreTokens()) {
				String subPattern = st.nextToken();
				int ptr = unmatched.indexOf(subPattern);
				if (ptr < 0) {
					return false;
				}
				unmatched = unmatched.substring(ptr + subPattern.length());
			}

		} catch (Exception e) {
			Debug.katch("CommonService", e);
			// Any exception while matching is traced and counted as a match.
			return true;
		}

		return true;
	}
}

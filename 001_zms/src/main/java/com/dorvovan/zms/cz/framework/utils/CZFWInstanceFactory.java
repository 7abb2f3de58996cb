package com.dorvovan.zms.cz.framework.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * This class is used to create an instance of a class based on the fully qualified 
 * class name given in a string.
 */
public class CZFWInstanceFactory {

	/**
	 * @param className the fully qualified java class name
	 * @return the instance of an Object, or null if it could not be created
	 */
	public static Object instantiate(String className) {
		// Needs a public no-arg constructor. Every failure is logged and gives null, but a
		// SecurityException or an error from the constructor still propagates.
		Object object = null;;
		try {
			// Find the class and create a new instance of it
			Class instanceClass = Class.forName(className);
			Constructor ct = instanceClass.getConstructor();

			object = ct.newInstance();

		} catch (IllegalArgumentException e) {
			CZFWLog.addException(e);
		} catch (ClassNotFoundException e1) {
			CZFWLog.addException(e1);
		} catch (NoSuchMethodException e2) {
			CZFWLog.addException(e2);
		} catch (InvocationTargetException e3) {
			CZFWLog.addException(e3);
		} catch (IllegalAccessException e4) {
			CZFWLog.addException(e4);
		} catch (InstantiationException e5) {
			CZFWLog.addException(e5);
		}

		return object;
	}

}

package com.dorvovan.zms.cz.framework.utils;

import java.util.Comparator;

/**
 * This is used to compare two integers.
 */

public class CZFWIntegerComparator implements Comparator {

	/**
	 * Throws ClassCastException for non-Integer arguments and NullPointerException for null.
	 */
	public int compare(Object obj1, Object obj2) {
		int result = 0;
		result = ((Integer)obj1).compareTo((Integer)obj2);
		return result;
	}

}

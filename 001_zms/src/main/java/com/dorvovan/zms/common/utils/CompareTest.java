/*
 * Comparator over Integer objects that returns only 0 or 1: ascending gives 1 when the first value
 * is not below the second, descending gives 1 when it is below; setDirection picks the mode.
 */
package com.dorvovan.zms.common.utils;

import java.util.Comparator;

class CompareTest	implements Comparator
{
	boolean	ascending = true;
	
	public int compare(Object obj1, Object obj2) {
		Integer int1 = (Integer) obj1;
		Integer int2 = (Integer) obj2;

		if (ascending) {
			if (int1.intValue() < int2.intValue())
				return 0;
			else
				return 1;
		} else {
			if (int1.intValue() < int2.intValue())
				return 1;
			else
				return 0;
		}
	}

	public boolean equals(Object obj2) {
		return false;
	}

	public void setDirection(boolean ascend) {
		ascending = ascend;
	}
}

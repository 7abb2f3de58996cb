package com.dorvovan.zms.cz.framework.utils;

import java.util.Comparator;

/**
 * This is a simple string comparator class that implements the Comparator interface
 * to properly compare two objects.
 */
public class CZFWStringComparator implements Comparator
{

    /**
     * Compares the values of 2 string objects.
     *
     * @param obj1 first object to be compared
     * @param obj2 second object to be compared
     *
     * @return a negative value if obj1 is less than obj2, 0 if equal, or a positive value otherwise
     */
    public int compare(Object obj1, Object obj2)
    {
        int result=0;

        // Both arguments must be Strings; any other type throws ClassCastException, and null
        // throws NullPointerException.
        result = ((String)obj1).compareTo((String)obj2);

        return result;
    }

}

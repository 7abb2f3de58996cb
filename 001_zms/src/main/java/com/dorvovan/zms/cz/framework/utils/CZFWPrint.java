package com.dorvovan.zms.cz.framework.utils;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Output goes to level-3 trace; null arguments print nothing.
 */
public class CZFWPrint
{
    // Methods
    public static void print(Hashtable h)
    {
        if (h != null)
        {
            CZFWLog.level3Trace("The Hashtable has the following elements:");

            // Only values are logged; keys are not shown.
            Iterator iter = h.values().iterator();
            while (iter.hasNext())
            {
              Object elmt = iter.next();
              CZFWLog.level3Trace("elmt = " + elmt);

            } // end of while (iter.hasnext())

        } // end of if h != null
    }

    public static void print(Vector v)
    {
        if (v != null)
        {
            CZFWLog.level3Trace("The Vector has the following elements:");

            Iterator iter = v.iterator();
            while (iter.hasNext())
            {
              CZFWLog.level3Trace("element = " + iter.next());

            } // end of while (iter.hasnext())

        } // end of if v != null
    }

}

package com.dorvovan.zms.cz.framework.utils;

import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;

import java.util.Comparator;
import java.util.Vector;

/**
 * This is a comparator class that implements the Comparator interface to properly
 * compare two CZFWTableRow objects.
 */
public class CZFWTableRowComparator implements Comparator
{
    protected boolean sortAscending;

    private int column;

    /**
     * Create a new comparator for sorting on a CZFWTable.
     * @param column the column to compare on
     * @param ascending the order to sort in
     */
    public CZFWTableRowComparator(int column, boolean ascending)
    {
        this.column = column;
        this.sortAscending  = ascending;
    }

    /**
     * compares the two objects specified and returns a value based upon the alphabetic
     * comparison.
     * @param obj1 first object to compare - must be a Vector
     * @param obj2 second object to compare - must be a Vector
     * @return 0 if the two are equal, greater if obj1 > obj2, less if obj1 < obj2
     */
    public int compare (Object obj1, Object obj2)
    {
        Object attr1, attr2;
        CZFWTextField tf1, tf2;
        int result=0;

        // Rows that are not both Vectors compare as equal, before the sort direction is applied.
        if ( ((obj1 instanceof Vector) && (obj2 instanceof Vector)) )
        {
            attr1 = ((Vector)obj1).elementAt(column);
            attr2 = ((Vector)obj2).elementAt(column);
            if (attr1 instanceof CZFWBaseAttribute)
            {
                // The cell renderer of a base attribute must be a CZFWTextField, or the cast
                // fails; the shown text is compared, not the data value.
                tf1 = (CZFWTextField)((CZFWBaseAttribute)attr1).getCellRenderer();
                tf2 = (CZFWTextField)((CZFWBaseAttribute)attr2).getCellRenderer();
                result = tf1.getText().compareTo(tf2.getText());
            } else
            {
                // Cells that are neither attributes nor Strings compare as 0, so such rows keep
                // their relative order in a stable sort.
                if (attr1 instanceof String)
                    result = ((String)attr1).compareTo((String)attr2);
            }
        }
        // Descending order just negates the result; a 0 stays 0.
        if (!sortAscending)
            result=-result;
        return result;
    }

}

package com.dorvovan.zms.cz.framework.utils;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;

import java.util.Comparator;

/**
 * This is a comparator class that implements the Comparator interface to properly
 * compare two BaseData objects.
 * The integer a attribute is used to sort.
 */
class IntAttrComparator implements Comparator
{
    /** the attr to sort on */
    private String mSortedAttr = null;

    /** true is sort ascending, false is sort descending. */
    protected boolean mSortAscending = true;

    /**
     * Create a new comparator for sorting on an integer Attr.
     * @param sortedAttr the attr to sort on
     */
    public IntAttrComparator(String sortedAttr)
    {
        mSortedAttr = sortedAttr;
    }

    /**
     * Create a new comparator for sorting on an integer Attr.
     * @param sortedAttr the attr to sort on
     * @param sortAscending the order to sort in
     */
    public IntAttrComparator(String sortedAttr, boolean sortAscending)
    {
        mSortedAttr = sortedAttr;
        mSortAscending  = sortAscending;
    }

    /**
     * Compares the two objects specified and returns a value based upon the integer
     * value of sortedAttr.
     * @param obj1 first object to compare - must be a BaseData or CZFWBaseObject
     * @param obj2 second object to compare - must be a BaseData or CZFWBaseObject
     * @return 0 if the two are equal, greater if obj1's integer value > obj2'integer
     * value, less if obj1's integer value< obj2's integer value
     */
    public int compare(Object obj1, Object obj2)
    {
        int result           = 0;
        BaseData data1       = null;
        BaseData data2       = null;

        // Objects that are of neither pair of types, or mixed types, compare as 0.
        if ( (obj1 instanceof CZFWBaseObject) && (obj2 instanceof CZFWBaseObject) )
        {
            data1 = ((CZFWBaseObject)obj1).getData();
            data2 = ((CZFWBaseObject)obj2).getData();
        } else
        if ( (obj1 instanceof BaseData) && (obj2 instanceof BaseData) )
        {
            data1 = (BaseData)obj1;
            data2 = (BaseData)obj2;
        }

        if ((data1 == null) || (data2 == null) || (mSortedAttr == null))
            return 0;

        Integer attr1 = null;
        Integer attr2 = null;

        // Values that are missing or not integers are left null; they count as equal
        // to each other and sort before all integer values.
        try
        {
            attr1 = Integer.valueOf(data1.getAttrValue(mSortedAttr));
        }
        catch (Exception e)
        {
        }
        try
        {
            attr2 = Integer.valueOf(data2.getAttrValue(mSortedAttr));
        }
        catch (Exception e)
        {
        }

        if ((attr1 == null) || (attr2 == null))
            result = ((attr1 == null) ? 0 : 1) - ((attr2 == null) ? 0 : 1);
        else
        if (attr1.intValue() < attr2.intValue())
            result = -1;
        else
        if (attr1.intValue() > attr2.intValue())
            result = 1;

        // Negating 0 or 1 cannot overflow, so reversing the order this way is exact.
        if (!mSortAscending)
            result=-result;

        return result;
    }
}

package com.dorvovan.zms.common.types;

/**
 * <p>
 * <B>Overview</B>
 * </p>
 * <p>
 * <i> ZSimpleDateAndTime </i> is an implementation of CLI DateAndTime object
 * attribute.
 * </p>
 * <p>
 * <B>Restrictions</B>
 * </p>
 * <br>
 * CLI Data and Time are converted and stored in string.
 * 
 */
public class ZSimpleDateAndTime extends ZSimpleString
{
    static final long serialVersionUID = 8583145003178405654L;

    // constructors

    /**
     * public constructor for ZSimpleDateAndTime
     * 
     * @param attrName
     *        is the name of the attribute
     */
    public ZSimpleDateAndTime(String attrName)
    {
        super(attrName);
    }

    /**
     * Public Copy Constructor.
     */
    public ZSimpleDateAndTime(ZSimpleDateAndTime obj)
    {
        super(obj);
    }

    /**
     * get the current value
     */
    public String getCurrentValue()
    {
        // A stored value such as "20240102030405" of 14 or more characters has delimiters
        // inserted; shorter values are returned trimmed and unchanged.
        String value = this.currentValue;

        // Insert the date and time delimiters.
        if ((value != null) && (value.length() > 13))
        {
            // The buffer holds the stored value only.
            StringBuffer newValue = new StringBuffer(value);
            // Insert positions count the delimiters already added, so each one is 3 past the one
            // before it.
            newValue.insert(4, '-'); // year
            newValue.insert(7, '-'); // month

            newValue.insert(10, ','); // day & hour

            newValue.insert(13, ':'); // hour & min
            newValue.insert(16, ':'); // min & sec

            // Only values longer than 16 characters get the fractional second and offset
            // separators.
            if (value.length() > 16)
            {
                newValue.insert(19, '.'); // sec & decisec
                newValue.insert(23, ','); // decisec & deca
                newValue.insert(30, ':'); // deca & diff hrs
            }

            value = newValue.toString();
        }

        // A null stored value reaches trim() here and throws NullPointerException.
        return value.trim();
    }

    /**
     * return a duplicate of this attribute.
     */
    public Object clone()
    {
        return new ZSimpleDateAndTime(this);
    }
}

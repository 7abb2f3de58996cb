package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.Debug;

/**
 * <p>
 * <B>Overview</B>
 * </p>
 * <p>
 * <i> ZSimpleDouble </i> is an implementation of a 64-bit double-precision
 * floating point attribute.
 * </p>
 * 
 */
public class ZSimpleDouble extends ZSimpleType
{
    static final long serialVersionUID = -2243200971542742335L;

    // Instance Variables
    protected double currentValue;

    // constructors

    /**
     * public constructor for ZSimpleDouble
     * 
     * @param attrName
     *        the name of the attribute
     */
    public ZSimpleDouble(String attrName)
    {
        super(attrName);
        this.currentValue = 0;
    }

    /**
     * Public Copy Constructor.
     */
    public ZSimpleDouble(ZSimpleDouble obj)
    {
        super(obj.getAttrName());
        this.currentValue = obj.getCurrentValue();
    }

    /**
     * get the current value
     */
    public final double getCurrentValue()
    {
        return this.currentValue;
    }

    /**
     * get the current value as a string
     */
    public final String getCurrentValueAsString()
    {
        return Double.toString(this.currentValue);
    }

    /**
     * set the current value
     */
    public final void setCurrentValue(double value)
    {
        this.currentValue = value;
    }

    /**
     * set the current value
     */
    public final void setCurrentValue(String value)
    {
        // Null or empty text is ignored and the current value stays as it was.
        if ((value != null) && (!value.equals("")))
        {

            try
            {
                // Double.parseDouble also accepts forms such as "NaN", "1e3" and leading or
                // trailing spaces.
                this.currentValue = Double.parseDouble(value);
            }
            catch (NumberFormatException e)
            {
                Debug.trace(
                        "CommonService",
                        1,
                        "Couldn't set current value to {" + value
                                + "} for attribute: " + this.toString());
                // The error is logged and then thrown again, so callers must handle
                // NumberFormatException; the value is left unchanged.
                Debug.katch("CommonService", e);
                throw (e);
            }
        }
    }

    /**
     * is the attribute equal to another instance
     */
    public boolean equals(Object attrType)
    {
        boolean status = false;
        try
        {
            ZSimpleDouble attr = (ZSimpleDouble) attrType;
            if (super.equals(attr))
            {
                // == makes a NaN value unequal even to itself and treats 0.0 and -0.0 as equal.
                if (this.currentValue == attr.getCurrentValue())
                    status = true;
            }
        }
        catch (Exception e)
        {
            // A null or another type makes the cast fail, which is reported as not equal.
            status = false;
        }
        return status;
    }

    public String getValueForDS()
    {
        return getCurrentValueAsString();
    }

    /**
     * return a duplicate of this attribute.
     */
    public Object clone()
    {
        return new ZSimpleDouble(this);
    }
}

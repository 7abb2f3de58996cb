package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.Debug;

/**
 * <p>
 * <B>Overview</B>
 * </p>
 * <p>
 * <i> ZSimpleFloat </i> is an implementation of a 32-bit floating point
 * attribute.
 * </p>
 * 
 */
public class ZSimpleFloat extends ZSimpleType
{

    static final long serialVersionUID = -5987558785605858184L;

    // Instance Variables
    protected float currentValue;

    // constructors

    /**
     * public constructor for ZSimpleFloat
     * 
     * @param attrName
     *        the name of the attribute
     */
    public ZSimpleFloat(String attrName)
    {
        super(attrName);
        // A new attribute starts at 0.0, which getCurrentValueAsString shows as "0.0".
        this.currentValue = (float) 0;
    }

    /**
     * Public Copy Constructor.
     */
    public ZSimpleFloat(ZSimpleFloat obj)
    {
        super(obj.getAttrName());
        this.currentValue = obj.getCurrentValue();
    }

    /**
     * get the current value
     */
    public final float getCurrentValue()
    {
        return this.currentValue;
    }

    /**
     * get the current value as a string
     */
    public final String getCurrentValueAsString()
    {
        return Float.toString(this.currentValue);
    }

    /**
     * set the current value
     */
    public final void setCurrentValue(float value)
    {
        this.currentValue = value;
    }

    /**
     * set the current value
     */
    public final void setCurrentValue(String value)
    {
        // Null or empty input does not reset the value; it is simply skipped.
        if ((value != null) && (!value.equals("")))
        {

            try
            {
                // Values beyond float range become Infinity and extra digits are rounded, so "0.1"
                // is stored only approximately.
                this.currentValue = Float.parseFloat(value);
            }
            catch (NumberFormatException e)
            {
                Debug.trace("CommonService", 1,
                        "Couldn't set current value to {" + value + "} for attribute: "
                                + this.toString());
                Debug.katch("CommonService", e);

                // Rethrow the parse failure to the caller.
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
            ZSimpleFloat attr = (ZSimpleFloat) attrType;
            if (super.equals(attr))
            {
                // Float == treats NaN as never equal and 0.0 as equal to -0.0.
                if (this.currentValue == attr.getCurrentValue())
                    status = true;
            }
        }
        catch (Exception e)
        {
            // Any cast failure, including a null argument, yields false.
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
        return new ZSimpleFloat(this);
    }
}

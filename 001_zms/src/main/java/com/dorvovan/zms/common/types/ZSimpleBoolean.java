package com.dorvovan.zms.common.types;

/**
 * <p>
 * <B>Overview</B>
 * </p>
 * <p>
 * <i> ZSimpleBoolean </i> is an implementation of an boolean attribute.
 * </p>
 * 
 */
public class ZSimpleBoolean extends ZSimpleType
{

    static final long serialVersionUID = -3182064181902156225L;

    // Instance Variables
    protected boolean currentValue = false;

    // constructors

    /**
     * public constructor for ZSimpleBoolean
     * 
     * @param attrName
     *        the name of the attribute
     */
    public ZSimpleBoolean(String attrName)
    {
        super(attrName);
    }

    /**
     * Public Copy Constructor.
     */
    public ZSimpleBoolean(ZSimpleBoolean obj)
    {
        super(obj.getAttrName());
        this.currentValue = obj.getCurrentValue();
    }

    /**
     * get the current value
     */
    public final boolean getCurrentValue()
    {
        return this.currentValue;
    }

    /**
     * get the current value as a string
     */
    public final String getCurrentValueAsString()
    {
        // Only true and false are produced, matching what Boolean.valueOf reads back.
        String str = "false";
        if (this.currentValue)
            str = "true";
        return str;
    }

    /**
     * set the current value
     */
    public final void setCurrentValue(boolean value)
    {
        this.currentValue = value;
    }

    /**
     * set the current value
     */
    public final void setCurrentValue(String value)
    {
        // Null or empty input leaves the value unchanged instead of resetting it to false.
        if ((value != null) && (!value.equals("")))
        {
            String val = value.toLowerCase();
            // Boolean.valueOf already ignores case, and any text other than "true" gives false.
            this.currentValue = Boolean.valueOf(val).booleanValue();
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
            ZSimpleBoolean attr = (ZSimpleBoolean) attrType;
            // The name check in the superclass runs first, so equal values under different
            // attribute names are not equal.
            if (super.equals(attr))
            {
                if (this.currentValue == attr.getCurrentValue())
                    status = true;
            }
        }
        catch (Exception e)
        {
            // A null or an object of another class fails the cast and gives false rather than an
            // exception.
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
        return new ZSimpleBoolean(this);
    }
}

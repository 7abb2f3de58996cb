package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.Debug;

/**
 * <p>
 * <B>Overview</B>
 * </p>
 * <p>
 * <i> ZSimpleByte </i> is an implementation of an 8-bit byte attribute.
 * </p>
 * 
 */
public class ZSimpleByte extends ZSimpleType
{
    static final long serialVersionUID = 3900528477636991845L;

    // Instance Variables
    protected byte currentValue;

    // constructors

    /**
     * public constructor for ZSimpleByte
     * 
     * @param attrName
     *        is the name of the attribute
     */
    public ZSimpleByte(String attrName)
    {
        // A new attribute always starts at 0, which is also what getCurrentValueAsString shows
        // before any set.
        super(attrName);
        this.currentValue = (byte) 0;
    }

    /**
     * Public Copy Constructor.
     */
    public ZSimpleByte(ZSimpleByte obj)
    {
        super(obj.getAttrName());
        this.currentValue = obj.getCurrentValue();
    }

    /**
     * get the current value
     */
    public final byte getCurrentValue()
    {
        return this.currentValue;
    }

    /**
     * get the current value as a string
     */
    public final String getCurrentValueAsString()
    {
        return Byte.toString(this.currentValue);
    }

    /**
     * set the current value
     */
    public final void setCurrentValue(byte value)
    {
        this.currentValue = value;
    }

    /**
     * set the current value
     */
    public final void setCurrentValue(String value)
    {
        // Null or empty input is ignored and keeps the previous value.
        if ((value != null) && (!value.equals("")))
        {

            try
            {
                // Byte.parseByte takes only base-10 values from -128 to 127; "200" throws instead
                // of wrapping.
                this.currentValue = Byte.parseByte(value);
            }
            catch (NumberFormatException e)
            {
                Debug.trace(
                        "CommonService",
                        1,
                        "Couldn't set current value to {" + value
                                + "} for attribute: " + this.toString());
                // The failure is logged and then thrown again, so the stored value stays unchanged
                // and the caller still sees the error.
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
            ZSimpleByte attr = (ZSimpleByte) attrType;
            if (super.equals(attr))
            {
                // The byte values are compared directly; the attribute names were already compared
                // by the superclass.
                if (this.currentValue == attr.getCurrentValue())
                    status = true;
            }
        }
        catch (Exception e)
        {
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
        return new ZSimpleByte(this);
    }
}

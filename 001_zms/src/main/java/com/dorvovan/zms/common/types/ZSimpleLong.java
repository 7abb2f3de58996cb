package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.Debug;

/**
 * Long attribute with a default value of 0.
 */
public class ZSimpleLong extends ZSimpleType
{
    static final long serialVersionUID = 4532226793147025969L;

    public ZSimpleLong(String attrName)
    {
        super(attrName);
    }

    public ZSimpleLong(ZSimpleLong obj)
    {
        super(obj.getAttrName());
        this.currentValue = obj.getCurrentValue();
    }

    // \brief Get the value.
    public final long getCurrentValue()
    {
        return (this.currentValue);
    }

    // \brief Get the value as a string.
    public final String getCurrentValueAsString()
    {
        return Long.toString(this.currentValue);
    }

    // \brief Set the value from an Long
    public final void setCurrentValue(long value)
    {
        this.currentValue = value;
    }

    // \brief Set the value from a string; a "0x" prefix means hexadecimal.
    // A null or empty string leaves the value unchanged.
    public final void setCurrentValue(String value)
    {
        // Unlike ZSimpleInteger, a null or empty string keeps the old value, and "-" is parsed and
        // throws.
        if((value != null) && !value.equals(""))
        {
            if(value.startsWith("0x") == true)
            {
                String str = value.substring(2);

                try
                {
                    // Only a lowercase "0x" prefix is recognised; values above 0x7FFFFFFFFFFFFFFF
                    // throw.
                    this.currentValue = Long.parseLong(str, 16);
                }
                catch (NumberFormatException e)
                {
                    Debug.trace("CommonService", 1, "Couldn't set current value to {"+value+"} for attribute: "+this.toString());
                    Debug.katch("CommonService", e);
                    throw e;
                }
            }
            else
            {
                try
                {
                    this.currentValue = Long.parseLong(value);
                }
                catch (NumberFormatException e)
                {
                    Debug.trace("CommonService", 1, "Couldn't set current value to {"+value+"} for attribute: "+this.toString());
                    Debug.katch("CommonService", e);
                    // The failure is logged and rethrown; the previous value is left unchanged.
                    throw e;
                }
            }
        }
    }

    // \brief Compare for equality, which means equality of both type, attrName, and
    // value. Note that type equality means equal class as determined by
    // instanceOf operator
    public boolean equals(Object attrType)
    {
        boolean status = false;
        try
        {
            // A wrong type or null is turned into false by the catch below.
            ZSimpleLong attr = (ZSimpleLong)attrType;
            if (super.equals(attr) &&
                (this.currentValue == attr.getCurrentValue()))
            {
                status = true;
            }
        }
        catch(Exception e)
        {
            status = false;
        }
        return(status);
    }


    // \brief Get the value for this ZSimpleLong to be used by DataService.
    public String getValueForDS()
    {
        return getCurrentValueAsString();
    }

	 // \brief Make clone
    public Object clone()
    {
        ZSimpleLong newObj =  new ZSimpleLong(this);
        return(newObj);
    }

    protected long currentValue = 0;
}

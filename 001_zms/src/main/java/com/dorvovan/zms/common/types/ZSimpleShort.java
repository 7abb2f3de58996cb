package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.Debug;

/**
 * Short attribute with a default value of 0.
 */
public class ZSimpleShort extends ZSimpleType
{
    static final long serialVersionUID = -5629463075883252622L;
    public ZSimpleShort(String attrName)
    {
        super(attrName);
    }

    public ZSimpleShort(ZSimpleShort obj)
    {
        super(obj.getAttrName());
        this.currentValue = obj.getCurrentValue();
    }

    // \brief Get the value.
    public final short getCurrentValue()
    {
        return (this.currentValue);
    }

    // \brief Get the value as a string.
    public final String getCurrentValueAsString()
    {
        return Short.toString(this.currentValue);
    }

    // \brief Set the value from an Short
    public final void setCurrentValue(short value)
    {
        this.currentValue = value;
    }

    // \brief Set the value from a string. A null or empty string leaves the
    // value unchanged.
    public final void setCurrentValue(String value)
    {
       // A null or empty string keeps the old value; anything outside -32768 to 32767 throws.
       if((value != null) && !value.equals(""))
        {
            try
            {
                this.currentValue = Short.parseShort(value);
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

    // \brief Compare for equality, which means equality of both type, attrName, and
    // value. Note that type equality means equal class as determined by
    // instanceOf operator
    public boolean equals(Object attrType)
    {
        boolean status = false;
        try
        {
            // A wrong type or null is turned into false by the catch.
            ZSimpleShort attr = (ZSimpleShort)attrType;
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


    // \brief Get the value for this ZSimpleShort to be used by DataService.
    public String getValueForDS()
    {
        return getCurrentValueAsString();
    }

     // \brief Make clone
    public Object clone()
    {
        ZSimpleShort newObj =  new ZSimpleShort(this);
        return(newObj);
    }

    protected short currentValue = 0;
}

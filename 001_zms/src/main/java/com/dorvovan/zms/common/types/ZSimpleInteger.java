package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.Debug;

/**
 * Integer attribute with a default value of 0.
 */
public class ZSimpleInteger extends ZSimpleType
{
    static final long serialVersionUID = -351864573651356829L;
    public ZSimpleInteger(String attrName)
    {
        super(attrName);
    }

    public ZSimpleInteger(ZSimpleInteger obj)
    {
        super(obj.getAttrName());
        this.currentValue = obj.getCurrentValue();
	}

	// \brief Get the value.
    public final int getCurrentValue()
    {
        return (this.currentValue);
    }

    // \brief Get the value as a string.
    public final String getCurrentValueAsString()
    {
        return Integer.toString(this.currentValue);
    }

	// \brief Set the value from an Integer
    public final void setCurrentValue(int value)
    {
        this.currentValue = value;
    }

    // \brief Set the value from a string; a "0x" prefix means hexadecimal
    public final void setCurrentValue(String value)
    {
        // "-" and null are both treated as "no value" and reset the value to 0.
        if((value != null) && !value.equals("-"))
        {
            if(value.startsWith("0x") == true)
            {
                // Only a lowercase "0x" prefix selects hex; "0X1F" goes to decimal parsing and
                // fails.
                String str = value.substring(2);

                try
                {
                    // parseInt rejects values above 0x7FFFFFFF, so "0xFFFFFFFF" throws rather than
                    // wrapping to -1.
                    this.currentValue = Integer.parseInt(str, 16);
                }
                catch (NumberFormatException e)
                {
                    Debug.trace("CommonService", 1, "Couldn't set current value to {"+value+"} for attribute: "+this.toString());
                    Debug.katch("CommonService", e);
                    // The failure is logged and then rethrown; the previous value is left
                    // unchanged.
                    throw e;
                }
            }
            else
            {
                try
                {
                    this.currentValue = Integer.parseInt(value);
                }
                catch (NumberFormatException e)
                {
                    Debug.trace("CommonService", 1, "Couldn't set current value to {"+value+"} for attribute: "+this.toString());
                    Debug.katch("CommonService", e);
                    throw e;
                }
            }
        }
        //if we get a null or '-', set it to 0
        else if((value == null) || value.equals("-"))
        {
            this.currentValue = 0;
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
            // A non-ZSimpleInteger or null argument makes the cast or super.equals throw, and the
            // catch turns that into false.
            ZSimpleInteger attr = (ZSimpleInteger)attrType;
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


    // \brief Get the value for this ZSimpleInteger to be used by DataService.
    public String getValueForDS()
    {
        return getCurrentValueAsString();
    }

	 // \brief Make clone
    public Object clone()
    {
        ZSimpleInteger newObj =  new ZSimpleInteger(this);
        return(newObj);
    }

    protected int currentValue = 0;
}

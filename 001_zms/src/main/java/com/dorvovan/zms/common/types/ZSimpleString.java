package com.dorvovan.zms.common.types;

/**
 * String attribute whose value is never null; it defaults to the empty string.
 */
public class ZSimpleString extends ZSimpleType
{
    static final long serialVersionUID = 8639978369958590191L;

    // \brief Default constructor
    public ZSimpleString(String attrName)
    {
        super(attrName);
    }

    // \brief Copy Constructor
    public ZSimpleString(ZSimpleString obj)
    {
        super(obj.getAttrName());
        this.currentValue = obj.getCurrentValue();
    }

    // \brief Get the value.
    public String getCurrentValue()
    {
        return (this.currentValue);
    }

    // \brief Get the value as a string.
    public String getCurrentValueAsString()
    {
        return this.currentValue;
    }

   // \brief See similarly named method in superclass.
    public void setCurrentValue(String value)
    {
        if(value != null)
        {
            this.currentValue = value;
        }
        //if we get a null, set it to an empty string
        else
        {
            // null is stored as "", which keeps equals and getValueForDS free of null checks.
            this.currentValue = "";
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
            ZSimpleString attr = (ZSimpleString)attrType;
            // This relies on currentValue never being null; a wrong-type argument is turned into
            // false by the catch.
            if (super.equals(attr) &&
                (this.currentValue.equals(attr.getCurrentValue())))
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


    // \brief Get the value for this CSS to be used by DataService.
    public String getValueForDS()
    {
        return this.currentValue;
    }

    // \brief Make clone
    public Object clone()
    {
        ZSimpleString newObj =  new ZSimpleString(this);
        return(newObj);
    }

    protected String currentValue = "";
}

package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;

/**
 * <p>
 * Attribute type holding a <code>short</code> current value, together with its old, default, minimum and maximum
 * values. String values are parsed as decimal.
 */

public class ZShort extends ZAnyType
{
    /**
     * Fixed serialization id for ZShort.
     */
    static final long serialVersionUID = -1397190044634178406L;

    protected short currentValue = 0;
    protected short oldValue = 0;
    protected short defaultValue = 0;
    /**
     * The range starts as the full short range, so every value is valid until bounds are set.
     */
    protected short minValue = Short.MIN_VALUE;
    protected short maxValue = Short.MAX_VALUE;

    /**
     * Constructs a ZShort object.
     * 
     * @param attrName The attribute name.
     */
    public ZShort(String attrName)
    {
        super(attrName);
    }

    /**
     * Constructs a ZShort object.
     * 
     * @param obj The ZShort to copy.
     */
    public ZShort(ZShort obj)
    {
        // Fields are copied one by one after the name; new fields must be added here.
        super(obj.getAttrName());
        currentValue = obj.getCurrentValue();
        oldValue = obj.getOldValue();
        defaultValue = obj.getDefaultValue();
        minValue = obj.getMinValue();
        maxValue = obj.getMaxValue();

    }

    /**
     * @return Whether the current value has changed.
     */
    final public boolean hasChanged()
    {
        boolean changed = false;

        // Only current and old values count as a change.
        if (currentValue != oldValue)
        {
            changed = true;
        }

        return changed;
    }

    /**
     * Sets oldValue in such a way as to create a detectable change.
     */
    public void setTypeValueHasChanged()
    {
        // Zero maps to Short.MIN_VALUE, anything else to zero, so the old value always differs
        // from the current one.
        if (currentValue == 0)
        {
            oldValue = Short.MIN_VALUE;
        }
        else
        {
            oldValue = 0;
        }
    }

    /**
     * @return The currentValue value
     */
    final public short getCurrentValue()
    {
        return currentValue;
    }

    /**
     * @return The currentValue, as a <code>String</code>.
     */
    public final String getCurrentValueAsString()
    {
        return Short.toString(currentValue);
    }

    /**
     * @return The currentValue
     */
    public final Object getCurrentVal()
    {
        return new Short(currentValue);
    }
    
    /**
     * @param value
     *            The value to set the currentValue to.
     */
    final public void setCurrentValue(short value)
    {
        this.currentValue = value;
    }

    /**
     * @param value
     *            The String value to set the currentValue to.
     */
    final public void setCurrentValue(String value)
    {
        if (value != null && !value.equals(""))
        {
            try
            {
                // Decimal only; values outside -32768 to 32767 throw, are logged, and are
                // rethrown.
                this.currentValue = Short.parseShort(value);
            }
            catch (NumberFormatException e)
            {
                Debug.trace("CommonService", 1, "Couldn't set current value to {" + value + "} for attribute: "
                        + toString());
                Debug.katch("CommonService", e);
                throw e;
            }
        }
    }
    
    /**
     * @param value
     *            The value to set the currentValue to.
     */
    public void setCurrentVal(Object value)
    {
        try
        {
            // Needs a Short; an Integer raises ClassCastException, which is not caught here.
            this.currentValue = ((Short) value).shortValue();
        }
        catch (NumberFormatException e)
        {
            Debug.trace("CommonService", 1, "Couldn't set current value to {" + value + "} for attribute: "
                    + toString());
            Debug.katch("CommonService", e);
            throw e;
        }
    }

    /**
     * @return The oldValue
     */
    final public short getOldValue()
    {
        return oldValue;
    }

    /**
     * @return The oldValue
     */
    public Object getOldVal()
    {
        return new Short(oldValue);
    }
    
    /**
     * @return The oldValue, as a <code>String</code>.
     */
    public final String getOldValueAsString()
    {
        return Short.toString(oldValue);
    }
    

    /**
     * @param value
     *            The value to set the oldValue to.
     */
    final public void setOldValue(short value)
    {
        this.oldValue = value;
    }

    /**
     * @param value
     *            The String value to set oldValue to.
     */
    final public void setOldValue(String value)
    {
        if (value != null && !value.equals(""))
        {
            try
            {
                // Decimal only, with no hexadecimal form.
                this.oldValue = Short.parseShort(value);
            }
            catch (NumberFormatException e)
            {
                Debug.trace("CommonService", 1, "Couldn't set old value to {" + value + "} for attribute: "
                        + toString());
                Debug.katch("CommonService", e);
                throw e;
            }
        }
    }
    
    /**
     * @param oldVal
     *            The value to set the oldValue to.
     */
    public void setOldVal(Object oldVal)
    {
        try
        {
            // Requires a Short argument.
            this.oldValue = ((Short) oldVal).shortValue();
        }
        catch (NumberFormatException e)
        {
            Debug.trace("CommonService", 1, "Couldn't set old value to {" + oldVal + "} for attribute: "
                    + toString());
            Debug.katch("CommonService", e);
            throw e;
        }
    }

    /**
     * @return The defaultValue
     */
    final public short getDefaultValue()
    {
        return defaultValue;
    }

    /**
     * @return The defaultValue
     */
    public Object getDefaultVal()
    {
        return new Short(defaultValue);
    }

    /**
     * @return The defaultValue, as a <code>String</code>.
     */
    public final String getDefaultValueAsString()
    {
        return Short.toString(defaultValue);
    }
    
    /**
     * @param value
     *            The value to set the defaultValue to.
     */
    final public void setDefaultValue(short value)
    {
        this.defaultValue = value;
    }

    /**
     * @param value
     *            The String value to set the defaultValue to.
     */
    final public void setDefaultValue(String value)
    {
        if (value != null && !value.equals(""))
        {
            try
            {
                this.defaultValue = Short.parseShort(value);
            }
            catch (NumberFormatException e)
            {
                Debug.trace("CommonService", 1, "Couldn't set default value to {" + value
                        + "} for attribute: " + toString());
                Debug.katch("CommonService", e);
                throw e;
            }
        }
    }
    
    /**
     * @param defValue
     *            The value to set the defaultValue to.
     */
    public void setDefaultVal(Object defValue)
    {
        try
        {
            // Requires a Short argument.
            this.defaultValue = ((Short) defValue).shortValue();
        }
        catch (NumberFormatException e)
        {
            Debug.trace("CommonService", 1, "Couldn't set default value to {" + defValue
                    + "} for attribute: " + toString());
            Debug.katch("CommonService", e);
            throw e;
        }
    }

    /**
     * @return The minValue
     */
    final public short getMinValue()
    {
        return minValue;
    }
    
    /**
     * @return The minValue, as a <code>String</code>.
     */
    public final String getMinValueAsString()
    {
        return Short.toString(minValue);
    }

    /**
     * @return The minValue
     */
    public Object getMinVal()
    {
        return new Short(minValue);
    }
    
    /**
     * @param minVal
     *            The value to set the minValue to.
     */
    public void setMinVal(Object minVal)
    {
        try
        {
            // Requires a Short argument.
            this.minValue = ((Short) minVal).shortValue();
        }
        catch (NumberFormatException e)
        {
            Debug.trace("CommonService", 1, "Couldn't set min value to {" + minVal + "} for attribute: "
                    + toString());
            Debug.katch("CommonService", e);
            throw e;
        }
    }

    /**
     * @param value
     *            The value to set the minValue to.
     */
    final public void setMinValue(short value)
    {
        this.minValue = value;
    }

    /**
     * @param value
     *            The String value to set the minValue to.
     */
    public void setMinValue(String value)
    {
        // Not final, unlike the other String setters, so subclasses may override it.
        if (value != null && !value.equals(""))
        {
            try
            {
                // Nothing enforces minValue at or below maxValue.
                this.minValue = Short.parseShort(value);
            }
            catch (NumberFormatException e)
            {
                Debug.trace("CommonService", 1, "Couldn't set min value to {" + value + "} for attribute: "
                        + toString());
                Debug.katch("CommonService", e);
                throw e;
            }
        }
    }

    /**
     * @return The maxValue
     */
    final public short getMaxValue()
    {
        return maxValue;
    }
    
    /**
     * @return The maxValue, as a <code>String</code>.
     */
    public final String getMaxValueAsString()
    {
        return Short.toString(maxValue);
    }

    /**
     * @return The maxValue
     */
    public Object getMaxVal()
    {
        return new Short(maxValue);
    }
    
    /**
     * @param maxVal
     *            The value to set the maxValue to.
     */
    public void setMaxVal(Object maxVal)
    {
        try
        {
            this.maxValue = ((Short) maxVal).shortValue();
        }
        catch (NumberFormatException e)
        {
            Debug.trace("CommonService", 1, "Couldn't set max value to {" + maxVal + "} for attribute: "
                    + toString());
            Debug.katch("CommonService", e);
            throw e;
        }
    }

    /**
     * @param value
     *            The value to set the maxValue to.
     */
    final public void setMaxValue(short value)
    {
        this.maxValue = value;
    }

    /**
     * @param value
     *            The String value to set maxValue to.
     */
    final public void setMaxValue(String value)
    {
        if (value != null && !value.equals(""))
        {
            try
            {
                // Parsed as decimal, and not checked against minValue.
                this.maxValue = Short.parseShort(value);
            }
            catch (NumberFormatException e)
            {
                Debug.trace("CommonService", 1, "Couldn't set max value to {" + value + "} for attribute: "
                        + toString());
                Debug.katch("CommonService", e);
                throw e;
            }
        }
    }

    /**
     * @return Whether the currentVal is within the range of minValue and maxValue.
     */
    final public boolean isValid()
    {
        boolean status = false;

        // Both bounds are inclusive.
        if ((currentValue <= maxValue) && (currentValue >= minValue))
        {
            status = true;
        }
        return status;
    }

    /**
     * @param value
     *            The value to check.
     * @return Whether value parameter's within range of minValue & maxValue.
     */
    final public boolean isValid(short value)
    {
        boolean status = false;

        if ((value <= maxValue) && (value >= minValue))
        {
            status = true;
        }
        return status;
    }

    /**
     * Determine validity of currentValue given String min & max values.
     * 
     * @param min
     *            Minimum range of valid values.
     * @param max
     *            Maximum range of valid values.
     * @return Whether the current value is valid, given a min/max range of values.
     */
    final public boolean isValid(String min, String max)
    {
        boolean valid = false;
        try
        {
            short value = currentValue;
            // A bound outside the short range fails to parse, and the method returns false.
            short minVal = Short.parseShort(min);
            short maxVal = Short.parseShort(max);

            if ((value <= maxVal) && (value >= minVal))
            {
                valid = true;
            }
        }
        catch (Exception e)
        {
            valid = false;
        }
        return valid;
    }

    /**
     * Determine validity of current value based on parameters passed in.
     * 
     * @param min
     *            The minimum range of valid values.
     * @param max
     *            The maximum range of valid values.
     * @return A Boundary whose state tells whether the current value is within, below or above the range, or whether the
     *         range could not be parsed.
     */
    final public Boundary validateRange(String min, String max)
    {
        Boundary bval = new Boundary();
        try
        {
            short value = currentValue;
            short minVal = Short.parseShort(min);
            short maxVal = Short.parseShort(max);

            // State 0 is in range, 3 is below, 2 is above, and 1 means unparsable bounds, as in
            // ZLong.
            if (value <= maxVal)
            {
                if (value >= minVal)
                {
                    bval.setState(Boundary.SUCCESS);
                }
                else
                /* (value < minVal) */
                {
                    bval.setState(Boundary.MIN);
                    bval.setValue(Short.toString(value));
                }
            }
            else
            /* (value > maxVal) */
            {
                bval.setState(Boundary.MAX);
                bval.setValue(Short.toString(value));
            }
        }
        catch (Exception e)
        {
            bval.setState(Boundary.FAILED);
        }
        return bval;
    }

    /**
     * @param attrType
     *            The other ZShort to test against.
     * @return Whether the ZShorts are equal.
     */
    public boolean equals(Object attrType)
    {
        boolean status = false;

        try
        {
            // A null or wrong type is caught and treated as not equal.
            ZShort attr = (ZShort) attrType;
            if (super.equals(attr) && (this.currentValue == attr.getCurrentValue())
                    && (this.oldValue == attr.getOldValue()) && (this.defaultValue == attr.getDefaultValue())
                    && (this.minValue == attr.getMinValue()) && (this.maxValue == attr.getMaxValue()))
            {
                status = true;
            }

        }
        catch (Exception e)
        {
            status = false;
        }
        return status;
    }

    /**
     * Returns the current value, as a <code>String</code>, for the Data Service.
     * 
     * @see ZAnyType#getValueForDS
     */
    public String getValueForDS()
    {
        return getCurrentValueAsString();
    }

    /**
     * @return A clone of this ZShort.
     */
    public Object clone()
    {
        return new ZShort(this);
    }

    /**
     * Returns contents of ZShort into a <code>StringBuffer</code>.
     * 
     * @param buf
     *            The string buffer to append the attributes of this ZShort object to.
     * @return The attributes of this ZShort object, as a <code>StringBuffer</code>.
     */
    public StringBuffer toString(StringBuffer buf)
    {
        String eol = OperationStatus.LINESEP;

        // The superclass output comes first, followed by the old, default and range values.
        buf = super.toString(buf);
        buf.append("oldValue: ").append(oldValue).append(eol);
        buf.append("defaultValue: ").append(defaultValue).append(eol);
        buf.append("minValue: ").append(minValue).append(eol);
        buf.append("maxValue: ").append(maxValue).append(eol);

        return (buf);
    }

}

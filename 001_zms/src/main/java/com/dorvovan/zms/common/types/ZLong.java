package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;

/**
 * <p>
 * Attribute type holding a <code>long</code> current value, together with its old, default, minimum and maximum values.
 * <p>
 * String values are parsed as decimal, except for the current value, which is parsed as hexadecimal when it starts with
 * "0x".
 */

public class ZLong extends ZAnyType
{
    /**
     * Fixed serialization id; changing it makes previously serialized ZLong instances unreadable.
     */
    static final long serialVersionUID = 3226086561939779637L;

    /**
     * All five values start at zero or the full long range, so a new ZLong is valid and unchanged
     * until a setter is called.
     */
    protected long currentValue = 0;

    protected long oldValue = 0;

    protected long defaultValue = 0;

    protected long minValue = Long.MIN_VALUE;

    protected long maxValue = Long.MAX_VALUE;

    /**
     * Constructs a ZLong object.
     * 
     * @param attrName The attrName value.
     */
    public ZLong(String attrName)
    {
        super(attrName);
    }

    /**
     * Constructs a ZLong object.
     * 
     * @param obj The ZLong to copy.
     */
    public ZLong(ZLong obj)
    {
        // Only the attribute name goes to the superclass; the five long fields are copied one by
        // one, so any field added later must be copied here too.
        super(obj.getAttrName());
        currentValue = obj.getCurrentValue();
        oldValue = obj.getOldValue();
        defaultValue = obj.getDefaultValue();
        minValue = obj.getMinValue();
        maxValue = obj.getMaxValue();

    }

    /**
     * Accessor for the currentValue field.
     * 
     * @return The currentValue value.
     */
    final public long getCurrentValue()
    {
        return currentValue;
    }

    /**
     * @return The currentValue, as a <code>String</code>.
     */
    public final String getCurrentValueAsString()
    {
        return Long.toString(currentValue);
    }

    /**
     * @return The currentValue
     */
    public final Object getCurrentVal()
    {
        // Boxed each call, so callers get a new Long object and cannot alias the field.
        return new Long(currentValue);
    }

    /**
     * @param value
     *            The value to set the currentValue to.
     */
    final public void setCurrentValue(long value)
    {
        this.currentValue = value;
    }

    /**
     * A value starting with "0x" is parsed as hexadecimal, anything else as decimal. Null or empty values are ignored.
     * 
     * @param value
     *            The String value to set to.
     */
    final public void setCurrentValue(String value)
    {
        // Null or empty input leaves the current value untouched rather than resetting it to zero.
        if (value != null && !value.equals(""))
        {
            // Only a lowercase "0x" prefix selects hexadecimal; "0X1F" goes to the decimal branch
            // and fails there.
            if (value.startsWith("0x"))
            {
                String str = value.substring(2);
                try
                {
                    // Digits after the prefix go through Long.parseLong with radix 16, so "0xff"
                    // gives 255 and "0x-1" gives -1; more than 63 bits of magnitude, as in
                    // "0xffffffffffffffff", overflows and throws.
                    this.currentValue = Long.parseLong(str, 16);
                }
                catch (NumberFormatException e)
                {
                    Debug.trace("CommonService", 1, "Couldn't set current value to {" + value
                            + "} for attribute: " + toString());
                    Debug.katch("CommonService", e);
                    // The failure is logged and then rethrown, so callers still see
                    // NumberFormatException and the old value stays in place.
                    throw e;
                }
            }
            else
            {
                try
                {
                    // Plain decimal with an optional sign; values beyond the long range throw.
                    this.currentValue = Long.parseLong(value);
                }
                catch (NumberFormatException e)
                {
                    Debug.trace("CommonService", 1, "Couldn't set current value to {" + value
                            + "} for attribute: " + toString());
                    Debug.katch("CommonService", e);
                    throw e;
                }
            }
        }
    }

    /**
     * @param value
     *            The value to set the currentValue to, as an <code>Object</code>.
     */
    public void setCurrentVal(Object value)
    {
        try
        {
            // A non-Long argument raises ClassCastException, which this catch does not handle, so
            // it reaches the caller without the trace; a null argument raises NullPointerException
            // the same way.
            this.currentValue = ((Long) value).longValue();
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
     * @return The oldValue value.
     */
    final public long getOldValue()
    {
        return oldValue;
    }

    /**
     * @return The oldValue, as an <code>Object</code>.
     */
    public Object getOldVal()
    {
        return new Long(oldValue);
    }

    /**
     * @return The oldValue, as a <code>String</code>.
     */
    public final String getOldValueAsString()
    {
        return Long.toString(oldValue);
    }


    /**
     * @param value
     *            The value to set the oldValue to.
     */
    final public void setOldValue(long value)
    {
        this.oldValue = value;
    }

    /**
     * @param value
     *            The String value to set the oldValue to.
     */
    final public void setOldValue(String value)
    {
        // Unlike the current value, the old value is always parsed as decimal, so a "0x" prefix is
        // rejected here.
        if (value != null && !value.equals(""))
        {
            try
            {
                this.oldValue = Long.parseLong(value);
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
     *            The value to set the oldValue to, as an <code>Object</code>.
     */
    public void setOldVal(Object oldVal)
    {
        try
        {
            // Only a Long is accepted; the catch for NumberFormatException never sees the
            // ClassCastException a wrong type raises.
            this.oldValue = ((Long) oldVal).longValue();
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
     * @return The defaultValue value.
     */
    final public long getDefaultValue()
    {
        return defaultValue;
    }

    /**
     * @return The defaultValue, as an <code>Object</code>.
     */
    public Object getDefaultVal()
    {
        return new Long(defaultValue);
    }

    /**
     * @return The defaultValue, as a <code>String</code>.
     */
    public final String getDefaultValueAsString()
    {
        return Long.toString(defaultValue);
    }

    /**
     * @param value
     *            The value to set the defaultValue to.
     */
    final public void setDefaultValue(long value)
    {
        this.defaultValue = value;
    }

    /**
     * @param value
     *            The String value to set the defaultValue to.
     */
    final public void setDefaultValue(String value)
    {
        // Decimal only; null or empty input keeps the existing default.
        if (value != null && !value.equals(""))
        {
            try
            {
                this.defaultValue = Long.parseLong(value);
            }
            catch (NumberFormatException e)
            {
                Debug.trace("CommonService", 1, "Couldn't set default value to {" + value + "} for attribute: "
                        + toString());
                Debug.katch("CommonService", e);
                throw e;
            }
        }
    }

    /**
     * @param defValue
     *            The value to set the defaultValue to, as an <code>Object</code>.
     */
    public void setDefaultVal(Object defValue)
    {
        try
        {
            // Requires a Long argument, as in the other Object setters.
            this.defaultValue = ((Long) defValue).longValue();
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
     * @return The minValue value.
     */
    final public long getMinValue()
    {
        return minValue;
    }

    /**
     * @return The minValue, as a <code>String</code>.
     */
    public final String getMinValueAsString()
    {
        return Long.toString(minValue);
    }

    /**
     * @return The minValue, as an <code>Object</code>.
     */
    public Object getMinVal()
    {
        return new Long(minValue);
    }

    /**
     * @param minVal
     *            The value to set the minValue to, as an <code>Object</code>.
     */
    public void setMinVal(Object minVal)
    {
        try
        {
            this.minValue = ((Long) minVal).longValue();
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
    final public void setMinValue(long value)
    {
        this.minValue = value;
    }

    /**
     * @param value
     *            The String value to set the minValue to.
     */
    public void setMinValue(String value)
    {
        // This String setter is not final, unlike its siblings, so subclasses may override how the
        // minimum is parsed.
        if (value != null && !value.equals(""))
        {
            try
            {
                this.minValue = Long.parseLong(value);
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
     * @return The maxValue value.
     */
    final public long getMaxValue()
    {
        return maxValue;
    }

    /**
     * @return The maxValue, as a <code>String</code>.
     */
    public final String getMaxValueAsString()
    {
        return Long.toString(maxValue);
    }

    /**
     * @return The maxValue, as an <code>Object</code>.
     */
    public Object getMaxVal()
    {
        return new Long(maxValue);
    }

    /**
     * @param maxVal
     *            The value to set the maxValue to, as an <code>Object</code>.
     */
    public void setMaxVal(Object maxVal)
    {
        try
        {
            this.maxValue = ((Long) maxVal).longValue();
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
    final public void setMaxValue(long value)
    {
        this.maxValue = value;
    }

    /**
     * @param value
     *            The String value to set the maxValue to.
     */
    final public void setMaxValue(String value)
    {
        // Decimal only; nothing checks that the new maximum stays at or above minValue.
        if (value != null && !value.equals(""))
        {
            try
            {
                this.maxValue = Long.parseLong(value);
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

        // Both bounds are inclusive; with the initial full range every long passes.
        if ((this.getCurrentValue() <= maxValue) && (this.getCurrentValue() >= minValue))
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
    final public boolean isValid(long value)
    {
        boolean status = false;

        // Checks an arbitrary value against the stored bounds without changing the current value.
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
     * @return Whether the current value, converted to a <code>long</code>, is valid given min/max values have been properly
     *         converted from <code>String</code> to <code>long</code>.
     */
    final public boolean isValid(String min, String max)
    {
        boolean valid = false;
        try
        {
            long value = currentValue;
            // These bounds come from the arguments, not from minValue and maxValue, and must be
            // decimal.
            long minVal = Long.parseLong(min);
            long maxVal = Long.parseLong(max);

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
     *            Minimum range of valid values.
     * @param max
     *            Maximum range of valid values.
     * @return A Boundary whose state tells whether the current value is within, below or above the range, or whether the
     *         range could not be parsed.
     */
    final public Boundary validateRange(String min, String max)
    {
        Boundary bval = new Boundary();
        try
        {
            long value = currentValue;
            // Same parsing as isValid(String, String); both bounds are inclusive.
            long minVal = Long.parseLong(min);
            long maxVal = Long.parseLong(max);

            // Above-range is tested first, so when min exceeds max a value above max is reported
            // as state 2.
            if (value <= maxVal)
            {
                if (value >= minVal)
                {
                    bval.setState(Boundary.SUCCESS);
                }
                else
                {
                    // State 3 marks a value below the minimum; the offending value is stored as
                    // text on the Boundary.
                    bval.setState(Boundary.MIN);
                    bval.setValue(Long.toString(value));
                }
            }
            else
            /*
             * (value > maxVal)
             */
            {
                // State 2 marks a value above the maximum.
                bval.setState(Boundary.MAX);
                bval.setValue(Long.toString(value));
            }
        }
        catch (Exception e)
        {
            // State 1 means the bounds could not be parsed; no value is set on the Boundary then.
            bval.setState(Boundary.FAILED);
        }
        return bval;
    }

    /**
     * @return Whether the current value has changed.
     */
    final public boolean hasChanged()
    {
        boolean changed = false;

        // Only current and old values are compared; default and range changes do not count.
        if (currentValue != oldValue)
        {
            changed = true;
        }

        return changed;
    }

    /**
     * <p>
     * Sets oldValue in such a way as to create a detectable change.
     * 
     */
    public void setTypeValueHasChanged()
    {
        // Picks an old value that is sure to differ from the current one: zero maps to
        // Long.MIN_VALUE, and any other value maps to zero.
        if (currentValue == 0)
        {
            oldValue = Long.MIN_VALUE;
        }
        else
        {
            oldValue = 0;
        }
    }

    /**
     * @param attrType
     *            The other ZLong to compare to.
     * @return Whether the ZLongs are equal.
     */
    public boolean equals(Object attrType)
    {
        boolean status = false;

        try
        {
            // A null or non-ZLong argument makes the cast fail, and that is caught as not equal.
            ZLong attr = (ZLong) attrType;
            // Every field takes part, including old value and range, so two attributes with the
            // same current value can still be unequal.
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
     * @return A clone of this ZLong.
     */
    public Object clone()
    {
        // The copy constructor copies every field, so the clone is equal to this object.
        return new ZLong(this);
    }

    /**
     * Returns contents of ZLong as a <code>StringBuffer</code>.
     * 
     * @param buf
     *            The String buffer to append the attributes of this ZLong to.
     * @return The attributes of this ZLong, as a <code>StringBuffer</code>.
     */
    public StringBuffer toString(StringBuffer buf)
    {
        String eol = OperationStatus.LINESEP;

        // The superclass output comes first; this part adds the old, default, min and max values
        // but not the current value.
        buf = super.toString(buf);
        buf.append("oldValue: ").append(oldValue).append(eol);
        buf.append("defaultValue: ").append(defaultValue).append(eol);
        buf.append("minValue: ").append(minValue).append(eol);
        buf.append("maxValue: ").append(maxValue).append(eol);

        return (buf);
    }
}

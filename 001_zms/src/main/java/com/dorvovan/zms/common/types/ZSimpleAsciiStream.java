package com.dorvovan.zms.common.types;

/**
 * <p>
 * Binary string attribute whose value is kept as plain ASCII text.
 */

public final class ZSimpleAsciiStream extends ZSimpleBinaryString
{
    /**
     * Fixed serialization id for ZSimpleAsciiStream.
     */
    static final long serialVersionUID = -6422396765127711605L;

    /**
     * Constructs a ZSimpleAsciiStream object.
     * 
     * @param attrName The attrName value.
     */
    public ZSimpleAsciiStream(String attrName)
    {
        // Starts with an empty value; the meaning of the second argument is set by
        // ZSimpleBinaryString.
        super(attrName, "");
    }


    /**
     * Constructs a ZSimpleAsciiStream object.
     * 
     * @param obj The ZSimpleAsciiStream to copy.
     */
    public ZSimpleAsciiStream(ZSimpleAsciiStream obj)
    {
        super(obj);
    }

    /**
     * @return The currentValue.
     */
    public final String getValueForNWS()
    {
        // The text is returned as stored, without any binary conversion.
        return currentValue;
    }

    /**
     * @param value
     *            The value to set the currentValue to; null is stored as an empty string.
     */
    public final void setCurrentValue(String value)
    {
        // Null becomes an empty string, so currentValue is never null after this setter.
        value = (value == null) ? "" : value;
        currentValue = value;
    }


    /**
     * @param binDispStr
     *            The binary display String to convert and set as the currentValue.
     */
    public final void setValueForCSS(String binDispStr)
    {
        if (binDispStr == null)
        {
            binDispStr = "";
        }

        // Display text in the configured separator and radix is turned back to ASCII before it is
        // stored.
        setCurrentValue(binDispToAsciiz(binDispStr, getSeparator(), getRadix()));
    }
    

    /**
     * @param asciizStr
     *            The String to set the currentValue to.
     */
    public final void setValueForNWS(String asciizStr)
    {
        // Network values are already ASCII and are stored directly.
        setCurrentValue(asciizStr);
    }

    /**
     * Compares the plain text of both values, as getValueForNWS returns it.
     */
    public final int compareTo(Object o)
    {
        return getValueForNWS().compareTo(((ZSimpleBinaryString) o).getValueForNWS());
    }

    /**
     * @return A clone of this ZSimpleAsciiStream.
     */
    public final Object clone()
    {
        return new ZSimpleAsciiStream(this);
    }

}

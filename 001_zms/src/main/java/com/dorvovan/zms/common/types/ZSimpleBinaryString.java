package com.dorvovan.zms.common.types;

import java.util.StringTokenizer;

/**
 * <p>
 * <B>Overview</B>
 * </p>
 * <br>
 * <p>
 * Represents a BinaryString (character string) attribute. An attribute is said
 * to be a BinaryString if it contains all defined 8-bit character values.
 * </p>
 * 
 */
public class ZSimpleBinaryString extends ZSimpleType implements Comparable
{
    static final long serialVersionUID = -3262428167780920225L;

    // Instance Variables
    protected String currentValue = "";

    // constructors

    /**
     * public constructor for ZSimpleBinaryString
     * 
     * @param attrName
     */
    public ZSimpleBinaryString(String attrName)
    {
        super(attrName);
    }

    /**
     * Public copy-constructor.
     */
    public ZSimpleBinaryString(ZSimpleBinaryString obj)
    {
        super(obj.getAttrName());
        this.currentValue = obj.getCurrentValue();
    }

    /**
     * protected constructor for ZSimpleBinaryString
     * 
     * @param attrName
     *        the name of the attribute
     * @param currVal
     *        the current value
     */
    protected ZSimpleBinaryString(String attrName, String currVal)
    {
        super(attrName);
        this.currentValue = currVal;
    }

    /**
     * Implementation of interface Comparable. Compares the decoded binary
     * values of both attributes and returns a negative integer, zero, or a
     * positive integer as this object is less than, equal to, or greater than
     * the specified object.
     */
    public int compareTo(Object o)
    {
        ZSimpleBinaryString otherBinStr = (ZSimpleBinaryString) o;
        String leftRaw =
                new String(binDispToBin(this.currentValue, getSeparator(), getRadix()));
        String rightRaw =
                new String(binDispToBin(otherBinStr.currentValue, getSeparator(), getRadix()));

        return leftRaw.compareTo(rightRaw);
    }

    /**
     * Formats a <sep>-separated binary string by eliminating all the spaces in
     * the string.
     */
    protected final String formatBinDispString(String binDispString)
    {
        StringBuffer cleanStr = new StringBuffer(((binDispString != null) ? binDispString
                : ""));

        for (int i = 0; i < cleanStr.length();)
        {
            if (cleanStr.charAt(i) == ' ')
            {
                cleanStr.deleteCharAt(i);
            }
            else
            {
                i++; // Increment i only when we don't delete a char.
            }
        }

        return cleanStr.toString();
    }

    /**
     * get the current value
     */
    public final String getCurrentValue()
    {
        return this.currentValue;
    }

    /**
     * get the current value
     */
    public final Object getCurrentVal()
    {
        return this.currentValue;
    }

    /**
     * get the current value as a string
     */
    public final String getCurrentValueAsString()
    {
        return this.currentValue;
    }

    /**
     * set current value - binary as hex display
     */
    public void setCurrentValue(String binStr)
    {
        this.currentValue = formatBinDispString(binStr);
    }

    /**
     * set current value - binary as hex display
     */
    public void setCurrentVal(Object value)
    {
        this.currentValue = formatBinDispString((String) value);
    }

    public int getRadix()
    {
        return 16;
    }

    public String getSeparator()
    {
        return ":";
    }

    public String getValueForNWS()
    {
        return new String(binDispToBin(getCurrentValue(), getSeparator(), getRadix()));
    }

    public void setValueForNWS(String value)
    {
        setCurrentValue(binToBinDisp(value.getBytes(), getSeparator(), getRadix()));
    }

    /**
     * Translates the passed binary string into a user-displayable binary
     * string.
     */
    public final static String asciizToBinDisp(String asciizStr, String separator, int radix)
    {
        int zeroAt = asciizStr.indexOf(0);
        StringBuffer tmpStr;
        if (zeroAt >= 0)
        {
            tmpStr = new StringBuffer(asciizStr.substring(0, zeroAt));
        }
        else
        {
            tmpStr = new StringBuffer(asciizStr);
            tmpStr.append('\u0000');
        }

        return binToBinDisp(tmpStr.toString().getBytes(), separator, radix);
    }

    /**
     * Returns the binary string value of the binary representation.
     */
    public final static String binDispToAsciiz(String binDispStr, String separator, int radix)
    {
        /*
         * Stops at the first value that is not between 1 and 255.
         */
        StringTokenizer tokenizer = new StringTokenizer(binDispStr, separator);

        int terms = tokenizer.countTokens();
        StringBuffer ascii = new StringBuffer(terms);

        for (int x = 0; x < terms; x++)
        {
            int charValue = Integer.parseInt(tokenizer.nextToken(), radix);
            if ((charValue <= 0) || (charValue > 255))
            {
                break;
            }
            ascii.append((char) charValue);
        }

        return ascii.toString();
    }

    /**
     * Converts a <sep>-delimited and <radix> radix binary display string into a
     * byte array, representing the actual 8-bit characters in the passed string.
     */
    public final static byte[] binDispToBin(String binDispStr, String separator, int radix)
    {
        /*
         * We parse the string, looking for the separator. Every time we find
         * one, we convert the preceding string into the right int and then set
         * the next element in the resulting array to that value. Continue until
         * the string is exhausted.
         */
        StringTokenizer tokenizer = new StringTokenizer(binDispStr, separator);

        int terms = tokenizer.countTokens();
        byte[] bytes = new byte[terms];

        for (int x = 0; x < terms; x++)
        {
            bytes[x] = (byte) Integer.parseInt(tokenizer.nextToken(), radix);
        }

        return bytes;
    }

    /**
     * Converts a byte array into a <sep>-delimited and radix-radix binary
     * display string.
     */
    public final static String binToBinDisp(byte[] binStr, String separator, int radix)
    {
        int termLen = Integer.toString(255, radix).length();
        StringBuffer binDispStr =
                new StringBuffer(binStr.length * termLen
                        + (separator.length() * ((binStr.length > 0) ? (binStr.length - 1) : 0)));

        for (int x = 0; x < binStr.length; x++)
        {
            if (x > 0)
            {
                binDispStr.append(separator);
            }

            int intVal;

            if ((intVal = binStr[x]) < 0)
            {
                intVal += 256;
            }

            binDispStr.append(Integer.toString(intVal, radix));
        }

        return binDispStr.toString();
    }

    /**
     * is the attribute equal to another instance
     */
    public boolean equals(Object attrType)
    {
        boolean status = false;
        try
        {
            ZSimpleBinaryString attr = (ZSimpleBinaryString) attrType;
            if (super.equals(attr))
            {
                if (this.currentValue.equals(attr.getCurrentValue()))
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
        return this.currentValue;
    }

    public Object clone()
    {
        return new ZSimpleBinaryString(this);
    }
}

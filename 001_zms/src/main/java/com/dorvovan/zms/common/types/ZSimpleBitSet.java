package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.Debug;

import java.util.BitSet;
import java.util.StringTokenizer;

/**
 * <p>
 * <B>Overview</B>
 * </p>
 * <p>
 * <i> ZSimpleBitSet </i> class represents a set of bits.
 * </p>
 * 
 */
public class ZSimpleBitSet extends ZSimpleType
{
    /**
     * Every value is held in a BitSet that is created once and then cleared and refilled in place,
     * so callers holding the object from getCurrentValue see later changes.
     */
    static final long serialVersionUID = 3525970352783938403L;

    // Instance Variables
    protected BitSet currentValue = null;

    // constructors

    /**
     * public constructor for ZSimpleBitSet
     * 
     * @param attrName
     *        the name of the attribute
     */
    public ZSimpleBitSet(String attrName)
    {
        super(attrName);
        // The size is only an initial hint; BitSet grows on set, so any bit position can be stored
        // later.
        this.currentValue = new BitSet(1);
    }

    /**
     * public constructor for ZSimpleBitSet
     * 
     * @param numBits
     *        the initial size of the bit set
     * @param attrName
     *        the name of the attribute
     */
    public ZSimpleBitSet(int numBits, String attrName)
    {
        super(attrName);
        this.currentValue = new BitSet(numBits);
    }

    /**
     * public constructor
     * 
     * @param binStrBitSet
     *        initialize the bitset with a binary string ex: "0100010100"
     * @param attrName
     *        the name of the attribute
     */

    public ZSimpleBitSet(String binStrBitSet, String attrName)
    {
        this(attrName);
        this.setCurrentValue(binStrBitSet);
    }

    /**
     * Public Copy Constructor.
     */
    public ZSimpleBitSet(ZSimpleBitSet obj)
    {
        super(obj.getAttrName());
        BitSet other = obj.getCurrentValue();
        // A clone gives the copy its own bits, so changing one attribute never alters the other.
        this.currentValue = (other != null) ? (BitSet) other.clone() : null;
    }

    /**
     * Returns true if the bit at 'bitPos' is set.
     */
    public final boolean getCurrentValueBit(int bitPos)
    {
        return this.currentValue.get(bitPos);
    }

    /**
     * Returns the BitSet as a binary String, one character per bit up to the
     * highest set bit.
     * 
     * @return A binary string.
     */
    public final String getCurrentValueAsString()
    {
        // BitSet.toString lists the set indices, for example "{1, 3}", which the helper below
        // expands into "0101".
        String bitSetStr = this.currentValue.toString();
        return getBinBitStrFromBitSetStr(bitSetStr);
    }

    /**
     * Returns the BitSet as an Ascii String.
     * 
     * @return A Ascii string.
     */
    public final String getCurrentValueAsAsciiString()
    {
        // A value whose length is not a multiple of 8 is padded with zeros on the right before
        // being read as octets, so "0101" becomes "01010000", the character 80.
        String binaryStr = getCurrentValueAsString();
        return getBinaryToAsciiString(binaryStr);
    }

    /**
     * get the current value
     */
    public final BitSet getCurrentValue()
    {
        return this.currentValue;
    }

    /**
     * get the current value
     */
    public Object getCurrentVal()
    {
        return this.currentValue;
    }

    /**
     * Sets the bit at the passed bit position into the current value of this
     * attribute.
     */
    public final void setCurrentValueBit(int curValBit)
    {
        this.currentValue.set(curValBit);
    }

    /**
     * Sets the bit at the passed bit position out of the current value of this
     * attribute.
     */
    public final void unsetCurrentValueBit(int curValBit)
    {
        this.currentValue.clear(curValBit);
    }

    /**
     * set the current value
     */
    public final void setCurrentValue(BitSet bs)
    {
        // And with an empty set clears every bit while keeping the same BitSet instance; a null
        // argument to or() is not guarded here.
        this.currentValue.and(new BitSet(0));
        this.currentValue.or(bs);
    }

    /**
     * set the current value
     */
    public final void setCurrentVal(Object bs)
    {
        this.currentValue.and(new BitSet(0));
        this.currentValue.or((BitSet) bs);
    }

    /**
     * set the value received from the NWS
     */
    public final void setValueForNWS(String value)
    {
        setCurrentValueAsAsciiString(value);
    }

    /**
     * get the value to send to NWS
     */
    public final String getValueForNWS()
    {
        return getCurrentValueAsAsciiString();
    }

    /**
     * Sets the the passed binary string into the current value of this
     * attribute.
     */
    public final void setCurrentValue(String binaryStr)
    {
        // Old bits are cleared first so a shorter string does not leave higher bits from an
        // earlier value.
        this.currentValue.and(new BitSet(0));
        if (binaryStr != null)
        {
            int binaryStrLen = binaryStr.length();
            for (int i = 0; i < binaryStrLen; i++)
            {
                // Any character other than '1' counts as a cleared bit; position 0 is the leftmost
                // character.
                if (binaryStr.charAt(i) == '1')
                {
                    this.currentValue.set(i);
                }
                else
                {
                    this.currentValue.clear(i);
                }
            }
        }
    }

    /**
     * Sets the the passed binary string into the current value of this
     * attribute. A string that is not made of '0' and '1' only is parsed as
     * an integer instead.
     */
    public void setValueForCSS(String binaryStr)
    {
        // Unlike setCurrentValue, one character other than '0' or '1' sends the whole string to
        // integer parsing, dropping the bits set so far.
        this.currentValue.and(new BitSet(0));
        if (binaryStr != null)
        {
            boolean intValue = false;
            int binaryStrLen = binaryStr.length();
            for (int i = 0; i < binaryStrLen; i++)
            {
                if (binaryStr.charAt(i) == '1')
                {
                    this.currentValue.set(i);
                }
                else if (binaryStr.charAt(i) == '0')
                {
                    this.currentValue.clear(i);
                }
                else
                {
                    intValue = true;
                    break;
                }
            }
            if (intValue)
            {
                // A string such as "5" becomes bits 0 and 2 set, because the binary form is
                // reversed so bit 0 is the lowest bit.
                convertIntToString(binaryStr);
            }
        }
    }

    /**
     * Converts a BitGroup Integer to String
     */
    public final void convertIntToString(String str)
    {
        // Parse failure throws NumberFormatException; a negative value gives a 32-character
        // two's-complement string.
        int intVal = Integer.parseInt(str);
        String binStr = Integer.toBinaryString(intVal);
        char[] revBinStr = new char[binStr.length()];
        int revCount = binStr.length() - 1;
        for (int i = 0; i < binStr.length(); i++)
        {
            revBinStr[revCount] = binStr.charAt(i);
            revCount--;
        }
        String revBits = new String(revBinStr);
        setCurrentValue(revBits);
    }

    /**
     * Sets the the passed binary string into the current value of this
     * attribute.
     */
    public final void setCurrentValueAsAsciiString(String asciiStr)
    {
        String binStr = getAsciiToBinaryString(asciiStr);
        setCurrentValue(binStr);
    }

    /**
     * Converts an Ascii String to binary String
     * 
     * @return A binary string.
     */
    public final static String getAsciiToBinaryString(String asciiStr)
    {
        /*
         * Loop over the string and convert each character to a binary
         * representation
         */
        char[] asciiArray = asciiStr.toCharArray();
        int asciiLen = asciiStr.length();
        int charIntVal = 0;
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < asciiLen; i++)
        {
            char charVal = asciiArray[i];
            charIntVal = charVal;
            String binStr = Integer.toBinaryString(charIntVal);
            // Each character becomes exactly 8 bits, most significant first, so 'A' (65) gives
            // "01000001"; a character above 255 gives a negative count and is written as eight
            // zeros.
            int reqdPrefixBits = 8 - binStr.length();
            if ((reqdPrefixBits > 0) && (reqdPrefixBits <= 8))
            {
                char[] prefixBitStr = new char[reqdPrefixBits];
                for (int j = 0; j < reqdPrefixBits; j++)
                {
                    prefixBitStr[j] = '0';
                }
                String prefixStr = new String(prefixBitStr);
                strBuf.append(prefixStr.concat(binStr));
            }
            else if (reqdPrefixBits == 0)
            {
                strBuf.append(binStr);
            }
            else
            {
                strBuf.append("00000000");
                Debug.trace(
                        "CommonService",
                        2,
                        "Error converting passed ASCII char " + charVal);
            }
        }
        return strBuf.toString();
    }

    /**
     * Converts a binary string to an Ascii String
     * 
     * @return A Ascii string.
     */
    public final static String getBinaryToAsciiString(String binStr)
    {
        String tmpBinStr = binStr.trim();
        int bitStrLen = tmpBinStr.length();
        // padBits is always between 0 and 7, so the check on 8 below never holds.
        int padBits = bitStrLen % 8;
        /*
         * Ideally the length of binary string should always be multiples of 8
         * as only 8 bit ascii chars are considered.
         */
        int reqdPadBits = 0;
        if ((padBits > 0) && (padBits < 8))
        {
            reqdPadBits = 8 - padBits;
        }
        StringBuffer padStr = new StringBuffer();
        while (reqdPadBits > 0)
        {
            padStr.append("0");
            reqdPadBits--;
        }
        // At this point, pad the binary string to the right side with 0s so
        // that the length is now multiple of 8.
        String octetsStr = tmpBinStr.concat(padStr.toString());
        // Extract out octet by octet from the string and convert them to their
        // intVal
        int numOctets = (octetsStr.length()) / 8;
        String asciiStr = null;
        char[] asciiCharArray = new char[numOctets];
        for (int i = 0; i < numOctets; i++)
        {
            String singleOctetStr = octetsStr.substring((0 + (i * 8)), (8 * (i + 1)));
            char[] singleOctetArray = singleOctetStr.toCharArray();
            int decimalVal = 0;
            int bitValue = 0;
            for (int j = 0; j < 8; j++)
            {
                char bitBinVal = singleOctetArray[j];
                if (bitBinVal == '1')
                {
                    // The first character of each octet is worth 128 and the last is worth 1.
                    bitValue = (int) Math.pow(2, 7 - j);
                    decimalVal = decimalVal + bitValue;
                }
            }
            char asciiChar = (char) decimalVal;
            asciiCharArray[i] = asciiChar;
        }
        // Return this char array as string
        asciiStr = new String(asciiCharArray);
        return asciiStr;
    }

    /**
     * Returns corresponding binary String for a BitSet object String.
     * 
     * @return A binary string.
     */
    public final static String getBinBitStrFromBitSetStr(String bsStr)
    {
        if (bsStr == null)
        {
            return "";
        }
        /*
         * Chop out the { } symbols first
         */
        StringBuffer strBuf = new StringBuffer();
        // Braces, commas and spaces are all delimiters, so only the index numbers remain as
        // tokens; an empty set "{}" gives "".
        StringTokenizer st = new StringTokenizer(bsStr, "{,} ");
        /*
         * First check for zero bits, then add 1 bit and proceed.
         */
        int lastTokenAsInt = -1;
        while (st.hasMoreTokens())
        {
            String token = st.nextToken();
            int tokenAsInt = Integer.parseInt(token);
            int zeroBitsCount = 0;
            if (lastTokenAsInt >= 0)
            {
                // The gap between consecutive set indices gives the zeros to write, for example
                // indices 1 and 4 give "01001".
                zeroBitsCount = tokenAsInt - lastTokenAsInt - 1;
            }
            else
            {
                zeroBitsCount = tokenAsInt;
            }
            if (zeroBitsCount > 0)
            {
                for (int i = 0; i < zeroBitsCount; i++)
                {
                    strBuf.append("0");
                }
                strBuf.append("1");
            }
            else
            {
                strBuf.append("1");
            }
            lastTokenAsInt = tokenAsInt;
        }
        return strBuf.toString();
    }

    /**
     * is the attribute equal to another instance
     */
    public boolean equals(Object attrType)
    {
        boolean status = false;
        try
        {
            ZSimpleBitSet attr = (ZSimpleBitSet) attrType;
            if (super.equals(attr))
            {
                // BitSet equality compares set bits only, not the initial size hint.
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
        return getCurrentValueAsString();
    }

    /**
     * return a deep-copy duplicate of this attribute.
     */
    public Object clone()
    {
        return new ZSimpleBitSet(this);
    }
}

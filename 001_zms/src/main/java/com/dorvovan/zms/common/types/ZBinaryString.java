package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.StringTokenizer;

/**
 * ZBinaryString should be used for attributes that have values whose
 * displayable strings aren't actually strings.
 * 
 * An example is a MAC address, displayed as 00:00:20:70:41:BB but
 * handled in binary form.
 * 
 */
public class ZBinaryString extends ZAnyType implements Comparable 
{
    protected String currentValue = "";
    protected String oldValue = "";
    protected String defaultValue = "";
    protected int minValue = 0;
    /**
     * minValue and maxValue bound the number of separated elements, not the character length.
     */
    protected int maxValue = 1024;
    static final long serialVersionUID = -6864648043481530877L;

    public ZBinaryString( String attrName )
    {
        super( attrName );
    }

    /**
      * Makes a copy of a src ZBinaryString object.
      */
    public ZBinaryString( ZBinaryString obj )
    {
        super( obj.getAttrName() );
        currentValue = obj.getCurrentValue();
        oldValue = obj.getOldValue();
        defaultValue = obj.getDefaultValue();
        minValue = obj.getMinValue();
        maxValue = obj.getMaxValue();
    }

    /**
     * ZBinaryString - Constructor for ZBinaryString
     *
     * @param attrName name of attribute
     * @param currVal current value of attribute
     * @param oldVal old value of attribute
     * @param defaultVal default value of attribute
     * @param minLength minimum length of attribute
     * @param maxLength maximum length of attribute
     */
    protected ZBinaryString(String attrName, String currVal, String oldVal, String defaultVal,
                                 int minLength, int maxLength)
    {
        super(attrName);
        currentValue = currVal;
        oldValue = oldVal;
        defaultValue = defaultVal;
        minValue = minLength;
        maxValue = maxLength;
    }

    /**
     * compareTo - This makes ZBinaryString comparable
     *
     * @param other  ZBinaryString to compare
     * @return <code>int</code>
     */
    public int compareTo( Object other )
    {
	ZBinaryString otherBinStr = (ZBinaryString) other;
        // Compares by decoded byte values rather than display text, so "0a" and "a" compare equal.
        // The radix and separator of this object are used for both sides, and a non-ZBinaryString
        // argument throws ClassCastException.
        String leftRaw =
            new String( binDispToBin( currentValue, getSeparator(), getRadix() ),
                        StandardCharsets.ISO_8859_1 );
        String rightRaw =
            new String( binDispToBin( otherBinStr.currentValue, getSeparator(),
                                      getRadix() ), StandardCharsets.ISO_8859_1 );
        // ISO-8859-1 maps each byte to the char of the same unsigned value, so bytes 128 to 255
        // sort by their numeric value.
        return leftRaw.compareTo( rightRaw );
    }

    /**
     * formatBinDispString - removes all ' ' characters from the given
     * string
     *
     * @param binDispString  string to be processed
     * @return <code>String</code>
     */
    protected final String formatBinDispString( String binDispString )
    {
        // A null input is stored as "", so the value never becomes null through this path.
        StringBuffer cleanStr = new StringBuffer( (binDispString != null ?
                                                   binDispString : "" ));

	// Remove spaces so validation works
        int pos = 0;

        while( pos < cleanStr.length() )
        {
            if( cleanStr.charAt( pos ) == ' ' )
            {
                cleanStr.deleteCharAt( pos );
            }
            else
            {
                pos++;
            }
        }

        return cleanStr.toString();
    }

    public final String getCurrentValue()
    {
        return currentValue;
    }

    /**
     * getCurrentVal() - implements virtual method in ZAnyType
     *
     * @return Object
     */
    public final Object getCurrentVal()
    {
        return currentValue;
    }

     public final String getCurrentValueAsString()
    {
        return currentValue;
    }

    public void setCurrentValue( String currentValue )
    {
        // Spaces are stripped so "00 : 20" validates like "00:20". setDefaultVal and setOldVal do
        // not strip them.
        this.currentValue = formatBinDispString( currentValue );
    }

    /**
     * setCurrentVal() - implements virtual method in ZAnyType
     *
     * @param value new value of this attribute
     */
    public void setCurrentVal( Object value )
    {
        currentValue = formatBinDispString( (String)value );
    }

    public final String getDefaultValue()
    {
        return defaultValue;
    }

    /**
      * getDefaultVal() - implements virtual method in ZAnyType.  Returns
      * this attribute's defaultValue member.
      *
      * @return <code>Object</code>
      */
    public Object getDefaultVal()
    {
        return defaultValue;
    }

    public void setDefaultValue( String defaultValue )
    {
        this.defaultValue = formatBinDispString( defaultValue );
    }

    /** Implements virtual method setDefaultVal() in ZAnyType
     *
     * @param defValue Default value of this attribute
     */
    public void setDefaultVal( Object defValue )
    {
        defaultValue = (String)defValue;
    }

    public final int getMaxValue()
    {
        return maxValue;
    }

    public final void setMaxValue( int max )
    {
	maxValue = max;
    }

    public void setMaxValue( String value )
    {
	if ( value != null && !value.equals( "" ) )
	{
	    try
	    {
		// A non-numeric value is logged and maxValue keeps its previous setting.
		maxValue = Integer.parseInt( value );
	    }
	    catch( Exception e )
	    {
		Debug.katch( "CommonService", e );
	    }
	}
    }

    public Object getMaxVal()
    {
	return new Integer( maxValue );
    }

    public void setMaxVal( Object maxVal )
    {
	try
	{
	    // A null or non-Integer argument is logged and maxValue is left unchanged.
	    maxValue = ( ( Integer )maxVal ).intValue();
	}
	catch( Exception e )
	{
	    Debug.katch( "CommonService", e );
	}
    }

    public final int getMinValue()
    {
        return minValue;
    }

    /** Implements virtual method getMinVal() in ZAnyType
     * @return Minimum length of this attribute
     */
    public Object getMinVal()
    {
        return new Integer( minValue );
    }

    /** Implements virtual method setMinVal() in ZAnyType
     * @param minVal Minimum length of this attribute
     */
    public void setMinVal( Object minVal )
    {
        try
        {
            // A null or non-Integer argument is logged and minValue is left unchanged.
            minValue = ((Integer)minVal).intValue();
        }
        catch( Exception e )
        {
            Debug.katch( "CommonService", e );
        }
    }

    public final String getOldValue()
    {
        return oldValue;
    }

    /**
      * getOldValueAsString - returns the oldValue of this attribute
      * as a string.
      * @return <code>String</code>
      */
    public final String getOldValueAsString()
    {
        return oldValue;
    }

    public void setOldValue( String oldValue )
    {
        this.oldValue = formatBinDispString( oldValue );
    }

    /**
      * Implements the virtual method getOldVal() in ZAnyType
      *
      * @return <code>Object</code>
      */
    public Object getOldVal()
    {
        return oldValue;
    }

    /**
      * setOldVal - () - implements virtual method in ZAnyType
      *
      * @param oldVal Old value of this atribute
      */
    public void setOldVal( Object oldVal )
    {
        oldValue = (String)oldVal;
    }

    /**
     * getRadix - Default base of integers includin ascii equivalents
     *
     * @return <code>int</code>
     */
    public int getRadix()
    {
        return 16;
    }

    /**
     * getSeparator - The default separator between two ascii values in
     * displayable form.
     *
     * @return <code>String</code>
     */
    public String getSeparator()
    {
        return ":";
    }

    /**
      * getValueForNWS() - We have to reverse formatting when sending
      * values to NWS
      */

    public String getValueForNWS()
    {
        // Rebuilds the raw string from the display form, such as "00:20:70" becoming the chars
        // 0x00, 0x20, 0x70. Decoding uses ISO-8859-1, so each byte maps to the char of the same
        // unsigned value.
        return new String( binDispToBin(getCurrentValue(),
                                        getSeparator(),
                                        getRadix() ), StandardCharsets.ISO_8859_1 );
    }

    /**
      * hasChanged - compares the current value of this attribute with the
      * oldValue member and returns true if different.
      *
      * @return <code>boolean</code> true if values differ.  false if values
      * are the same
      */
    public final boolean hasChanged()
    {
        return  ! getCurrentValue().equals( getOldValue() );
    }

    /**
      * Sets oldValue to a value that differs from the current value, so
      * that hasChanged() reports a change.
      */
    public void setTypeValueHasChanged()
    {
        // Picks an oldValue that cannot equal currentValue, so hasChanged() then returns true. A
        // blank is used when the current value is empty.
        if ( currentValue.equals( "" ) )
        {
            // The blank is stored directly. Routing it through setOldValue would strip it back to
            // "".
            oldValue = " ";
        }
        else
        {
            oldValue = "";
        }
    }

    /**
      * isValid - returns true if the number of elements in the current
     * value is between minValue and maxValue
     *
     * @return <code>boolean</code> true if value of attribute is
      * within it's valid range, false if it's out of range
      */
    public final boolean isValid()
    {
        return isValid( getCurrentValue() );
    }

    /**
      * isValid - checks the given value against minValue and maxValue
     *
     * @return <code>boolean</code> true if the value is valid, false
     * otherwise
     */
    public final boolean isValid( String value )
    {
        return isValid( value, minValue, maxValue );
    }

     /**
      * isValid - Checks if the length of this String type is with
     * in a range.
     *
     * @param min String representation of bound
     * @param max String representation of upper bound
     * @return <code>boolean</code> TRUE if in range.
     */
    public final boolean isValid( String min, String max )
    {
        boolean ok = false;

	try
	{
            int minLen = Integer.parseInt(min);
            int maxLen = Integer.parseInt(max);
            // Validates currentValue with the given bounds; minValue and maxValue are left
            // unchanged. A non-numeric bound gives false.
            ok = isValid(currentValue, minLen, maxLen);
	}
	catch ( Exception e )
	{
            ok = false;
	}
        return ok;
    }

    /**
      * isValid - checks to make sure that a the binary displayable string
      * is made up of numbers and separators, that the string has the proper
      * number of elements, and that each element represents a value between
      * 0 and 255.
      *
      * @param binDispStr A binary displayable string
      * @param min The minimum number of items in this attribute
      * @param max The maximum number of items in this attribute
      * @return <code>boolean</code> true if current value is valid, false
      * if it is invalid.
      */
    protected boolean isValid( String binDispStr, int min, int max)
    {
        return validateBinDispStr( binDispStr, min, max);
    }

     /**
      * setMinValue - sets the minimum value of this String object
      *
      * @param min Minimum value of String
      */
    public final void setMinValue( int min )
    {
        minValue = min;
    }

    /**
      * setMinValue() - Implements virtual method setMinValue() in ZAnyType
      * @param value Minimum value of this String
      */
    public void setMinValue( String value )
    {
        if ( value != null && !value.equals( "" ) )
        {
            try
            {
                minValue = Integer.parseInt( value );
            }
            catch( Exception e )
            {
                Debug.katch( "CommonService", e );
            }
        }
    }

    /**
     * setValueForNWS() - Converts a value in binary form, as used by NWS,
     * to displayable form and stores it as the current value
     * @param binStr the value in binary form
     */
    public void setValueForNWS( String binStr )
    {
        // ISO-8859-1 maps chars 0 to 255 one-to-one onto bytes, so the value round-trips with
        // getValueForNWS. A null binStr throws NullPointerException.
        setCurrentValue( binToBinDisp( binStr.getBytes( StandardCharsets.ISO_8859_1 ),
                                       getSeparator(),
                                       getRadix() ) );
    }

    /**
      * validateBinDispStr - checks to make sure that the displayable
      * binary string begins and ends with a number, is of the right
      * length, and only contains separators and numbers that represent
      * an ascii value between 0 and 255.
      *
      * @param binDispStr This is a string that represents a binary string.
      * Each "byte" in a binary string is displayed as an ascii integer.
      * Each of these integers is separated by a separator.
      * @param min The minimum number of elements in the the binString
      * @param max The maximum number of elements in the the binString
      * @return <code>boolean</code> True if the string intValues and
     * separators are properly formatted, and there are the right nb of them.
      * False if the string is not valid (there's an invalid number,
      * separator, or a missing/extra number).
      */
    protected final boolean validateBinDispStr( String binDispStr,
                                                int min, int max )
    {
	boolean ok = true;
        String sep = getSeparator();
        int radix = getRadix();
        StringTokenizer tokenizer = null;
        int termCount=0;

        try
	{
            // A leading or trailing separator would otherwise be dropped by the tokenizer and go
            // unnoticed.
            if ( binDispStr.startsWith( sep ) || binDispStr.endsWith( sep ) )
	    {
		ok = false;
	    }

            if (  ok )
	    {
                tokenizer = new StringTokenizer( binDispStr, sep );
		termCount = tokenizer.countTokens();

                // StringTokenizer skips empty tokens, so "00::41" counts as 2 terms here; only the
                // length check below rejects such input.
                if ( termCount < min || termCount > max )
		{
		    ok = false;
		}
	    }

	    if ( ok)
            {
                // This is 2 for radix 16 ("ff") and 3 for radix 10 ("255").
                int termLen =
                    Integer.toString( 255, radix ).length();
                // Caps the raw string length at termCount tokens of the widest form of 255 plus
                // the separators between them. With radix 16 and 6 tokens that is 6*2 + 5*1 = 17
                // characters, which rejects empty tokens from doubled separators and padded tokens
                // like "0041".
                if ( binDispStr.length() > (termCount*termLen + sep.length()*
                                            (termCount > 0 ? (termCount - 1) :
					     0)) )
		{
		    ok = false;
		}
	    }

	    if ( ok)
	    {
                for ( int x = 0; x < termCount; x++ )
		{
                    String currToken = tokenizer.nextToken();
                    // A token that is not a number in this radix throws NumberFormatException. The
                    // catch below turns that into false, as it also does for a null binDispStr.
                    int intVal = Integer.parseInt( currToken, radix );

                    // A negative token such as "-1" parses, so the range test is what rejects it.
                    // The length test can never fail, because the tokenizer yields no empty
                    // tokens.
                    if ( currToken.length() <= 0 ||
                         intVal < 0 || intVal > 255 )
		    {
			ok = false;

			break;
		    }
		}
	    }
        }
	catch ( Exception e)
	{
	    ok = false;
	}

	return ok;
    }

    /****************************************************************
      * STATIC METHODS
      ****************************************************************/

    /**
      * asciizToBinDisp - This method strips all zeros and characters after a
      * 0 from an input ascii zero terminated string, and returns a displayable
      * binary string; if the input has no zero, a terminating zero is added
      *
      * @param asciizStr an ascii zero terminated string
      * @returns a displayable binary string
      */
    public static final String asciizToBinDisp( String asciizStr,
                                                String separator,
                                                int radix)
    {
	// indexOf(0) searches for the char with code 0, not the digit '0'.
	int zeroAt = asciizStr.indexOf( 0 );
	StringBuffer tmpStr;

	if ( zeroAt >= 0 )
	{
	    tmpStr = new StringBuffer( asciizStr.substring( 0, zeroAt ) );
	}
	else
        {
	    tmpStr = new StringBuffer( asciizStr );
	    // Input with no NUL gets one appended, so "AB" becomes "41:42:0" in radix 16. Input that
	    // contains a NUL is cut just before it.
	    tmpStr.append((char) 0 );
	}

        return binToBinDisp( tmpStr.toString().getBytes(), separator, radix);
    }

    /**
      * binDispToAsciiz - Converts a string of "bytes" (values in the given
      * radix for chars between 0 and 255) separated by a separator to an
      * ascii string.
      *
      * @param binDispStr Displayable string
      * @param separator The string that separates each byte in binDispStr
      * @param radix The base which the bytes in binDispStr represent
      *
      */
    public static final String binDispToAsciiz( String binDispStr,
                                                String separator, int radix)
    {
        StringTokenizer tokenizer = new StringTokenizer( binDispStr, separator );
        int terms = tokenizer.countTokens();
        StringBuffer ascii = new StringBuffer( terms );
        int charValue;

        for (int x = 0; x < terms; x++)
        {
            charValue = Integer.parseInt( tokenizer.nextToken(), radix );

            // Stops at the first 0 byte, so later bytes are dropped. A value outside 1 to 255 also
            // stops the loop, and a non-numeric token throws.
            if (charValue > 0 && charValue <= 255)
            {
                ascii.append( (char)charValue );
            }
            else
            { // Terminate when zero is found in displayable binary string
                break;
            }
        }

        return ascii.toString();
    }

    /**
     * binDispToBin - Converts a string of "bytes" (values in the given
     * radix for chars between 0 and 255) separated by a separator to a
     * byte string.
     *
     * @param binDispStr String in displayable binary form
     * @param separator The separator that separates each byte in binDispStr
     * @param radix The radix that the numbers in binDispStr are represented in
     * @return Returns a byte array
     */
    public static final byte[]
        binDispToBin( String binDispStr, String separator, int radix)
    {
        StringTokenizer tokenizer = new StringTokenizer( binDispStr, separator );
        int terms = tokenizer.countTokens();
	byte[] bytes = new byte[terms];

        for( int x = 0; x < terms; x++ )
        {
            // Values 128 to 255 wrap to negative bytes, which is the intended signed storage. A
            // value above 255 silently keeps only its low 8 bits, and a non-numeric token throws.
            bytes[x] = (byte)Integer.parseInt( tokenizer.nextToken(), radix );
            // Prints every converted byte to standard output, on each compare and on each
            // getValueForNWS call.
            System.out.println( "byte=" + bytes[x] );
        }

	return bytes;
    }

    /**
     * binToBinDisp - This converts a byte array to a String of ascii
     * values separated by separator
     *
     * @param binStr The binary string to be displayed
     * @param separator The separator to put between bytes when displayed
     * @param radix The radix to display them in
     */
    public static final String binToBinDisp( byte[] binStr, String separator,
                                             int radix)
    {
	int termLen =
	    Integer.toString( 255, radix ).length();

        // Presizes the buffer to the largest possible output. For example, 6 bytes in radix 16
        // need at most 6*2 + 5 = 17 characters.
        StringBuffer binDispStr =
            new StringBuffer( binStr.length*termLen +
                              separator.length()*
                              (binStr.length > 0 ? binStr.length - 1 : 0));

        for ( int x = 0; x < binStr.length; x++ )
        {
            if ( x > 0 )
	    {
                binDispStr.append( separator );
	    }

            // Make numbers unsigned (between 0 and 255)
            int intVal;

            // Java bytes are signed, so 0xBB arrives as -69 and becomes 187 here. Without this,
            // negative bytes would print as "-45" rather than "bb".
            if ( (intVal = binStr[x]) < 0 )
	    {
		intVal += 256;
	    }

	    // Integer.toString adds no zero padding, so byte 0x09 prints as "9", not "09".
	    binDispStr.append( Integer.toString( intVal, radix ) );
        }

        return binDispStr.toString();
    }

    /**
      * Convert HEX format to OCT format, i.e. convert following HEX format
      * to OCT format 09:00:00:00 => convert to 9.0.0.0
      *
      * @param hex - HEX format of value
      */
    public static final String convertHexToOctFormat( String hex )
    {
	StringBuffer oct = new StringBuffer();

	StringTokenizer tokenizer = new StringTokenizer( hex, ":" );
	if( tokenizer.countTokens() > 0 )
	{
	    // Each hex token becomes a decimal number, so "0a:ff" gives "10.255". Tokens are not
	    // range-checked, and an empty or separator-only input throws.
	    oct.append( Integer.parseInt( tokenizer.nextToken(), 16 ) );
	    while ( tokenizer.hasMoreElements() )
	    {
		oct.append( "." ).append( Integer.parseInt( tokenizer.nextToken(),
							    16 ) );
	    } // while
	    return oct.toString();
	}
	else
	{
	    throw new RuntimeException( hex + " is not hex format" );
	}
    }

    /**
      * Convert OCT format to HEX format,
      * i.e convert 9.0.0.0 to 09:00:00:00
     *
     * @param oct in OCT format
     */
    public static final String convertOctToHexFormat( String oct )
    {
	StringBuffer hex = new StringBuffer();
	StringTokenizer tokenizer = new StringTokenizer( oct, "." );

	if( tokenizer.countTokens() > 0 )
	{
	    String hexValue = Integer.toHexString( Integer.parseInt( tokenizer.
							    nextToken() ) );
	    // Pads single-digit values to two hex digits. Decimal values above 255 yield more than two
	    // digits, and negative values yield eight.
	    if( hexValue.length() == 1 )
	    {
		hex.append( "0" );
	    }
	    hex.append( hexValue );

	    while ( tokenizer.hasMoreElements() )
	    {
		hex.append( ":" );
		String hexValue1 = Integer.toHexString( Integer.parseInt( tokenizer.
							    nextToken() ) );
		if( hexValue1.length() == 1 )
		{
		    hex.append( "0" );
		}
		hex.append( hexValue1 );
	    }
	    return hex.toString();
	}
	else
	{
	    throw new RuntimeException( oct + " is not oct format" );
	}
    }

    /**
      * validateRange() - This method returns the result of validating
     * the range of attribute
     *
     * @param min The minimum length of this attribute
     * @param max The maximum length of this attribute
     * @return <code>Boundary</code>
     */
    public Boundary validateRange( String min, String max )
    {
        Boundary bval = new Boundary();

        if ( isValid(min, max) )
        {
            // State 0 means the value is valid for the given bounds and state 1 means it is not.
            bval.setState( Boundary.SUCCESS );
        }
        else
        {
            bval.setState( Boundary.FAILED );
        }

        return bval;
    }

    /**
      * Compares the value of an attribute type
      *
      * @param attrType Attribute type to compare with this attribute
      * @return <code>boolean</code> - true if the value is the same,
     * false otherwise.
     */
    public boolean equals( Object attrType )
    {
	boolean status = false;

        try
        {
            ZBinaryString attr = (ZBinaryString) attrType;

            // Any non-ZBinaryString, or a null, makes the cast throw and is reported as not equal.
            if( super.equals( attr ) &&
		currentValue.equals( attr.getCurrentValue() ) &&
		oldValue.equals( attr.getOldValue() ) &&
		defaultValue.equals( attr.getDefaultValue() ) &&
		minValue == attr.getMinValue() &&
		maxValue == attr.getMaxValue() )
            {
    		status = true;
            }
        }
        catch( Exception e )
        {
    	    status = false;
        }

        return status;
    }

    /***************************************************************
    		Public Methods - Select interface methods for DS
    ***************************************************************/

    /**
      * Gets the value for the ZDS to display
     *
     * @return <code>String</code> value to display for the value
     */
    public String getValueForDS()
    {
        return currentValue;
    }

    public Object clone()
    {
	// Copies through the copy constructor. The fields are Strings and ints, so the copy shares no
	// mutable state.
	return new ZBinaryString( this );
    }

    public StringBuffer toString( StringBuffer buf )
    {
        String eol = OperationStatus.LINESEP;

        buf = super.toString( buf );
        buf.append( "oldValue: " ).append( oldValue ).append( eol );
        buf.append( "defaultValue: " ).append( defaultValue ).append( eol );
        buf.append( "minValue: " ).append( minValue ).append( eol );
        buf.append( "maxValue: " ).append( maxValue ).append( eol );

        return buf;
    }

    /**
     * Gets a byte string as an int array with sign extended values
     * (i.e. byte value of -1 is turned into 0xffffffff, etc.)
     * @return the current value as an array of ints
     */
    public int[] getIntValues()
    {
        try
        {
            // ISO8859_1 maps chars 0 to 255 one-to-one onto bytes, so this reads the raw
            // characters of currentValue, not the parsed display tokens.
            byte[] byteVal = currentValue.getBytes( "ISO8859_1" );

            int numVals = byteVal.length;

            int[] values = new int[numVals];

            for ( int i=0; i<numVals; i++ )
            {
                if ( (byteVal[i] & 0x80) == 0 ) // If byte is positive
                {
                    values[i] = byteVal[i] & 0xff;
                }
                else
                {
                    // Sign-extends, so byte 0xFF becomes -1 (0xffffffff). Bytes 0x00 to 0x7F stay
                    // as they are.
                    values[i] = byteVal[i] | 0xffffff00;
                }
            }

            return values;
        }
        catch ( UnsupportedEncodingException e )
        {
            Debug.trace( "CommonService", 1,
                         "ISO8859_1 character encoding is not supported." );
            int[] values = {};
            return values;
        }
    }

    /**
     * Gets a byte string as an array of 2 byte short values.
     * Every 2 bytes are converted to one 2-byte entry.
     * @return the current value as an array of shorts
     */
    public short[] get2byteIntValues()
    {
      try
      {
        byte[] byteVal = currentValue.getBytes( "ISO8859_1" );

        int numVals = byteVal.length / 2;

        short[] vals = new short[ numVals ];

        for ( int i=0; i<numVals; i++ )
        {
            // Packs each pair of bytes big-endian, so bytes 0x12 0x34 give 0x1234. An odd last
            // byte is ignored.
            vals[i] = (short)((byteVal[i*2] & 0xff)<<8);
            vals[i] |= (byteVal[i*2 + 1] & (short)0xff);
        }

        return vals;

      }
      catch (UnsupportedEncodingException e)
      {
          Debug.trace( "CommonService", 1,
                       "ISO8859_1 character encoding is not supported." );
          short[] vals = {};
          return vals;
      }
    }

} // class ZBinaryString

package com.dorvovan.zms.common.types;

import com.adventnet.snmp.snmp2.SnmpString;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;

import java.util.BitSet;
import java.util.StringTokenizer;

public class ZBitSet extends ZAnyType {

    static final long serialVersionUID = 8168552847446322151L;

    private static int BITSET_MAX_VALUE = 128;
    private static int BITSET_MIN_VALUE = 0;

    public ZBitSet(String attrName) {
        super(attrName);
        currentValue = new BitSet(1);
        oldValue = new BitSet(1);
        defaultValue = new BitSet(1);
    }

    public ZBitSet(int numBits, String attrName) {
        super(attrName);
        
        // Initialize all instances of "BitSet".
        currentValue = new BitSet(numBits);
        oldValue = new BitSet(numBits);
        defaultValue = new BitSet(numBits);
  
        
    }

    /**
     * Accepts "binStrBitSet" of the format: "1010".
     */
    public ZBitSet(String binStrBitSet, String attrName) {
        this(attrName);
        setCurrentValue(binStrBitSet);
    }
    
    /**
     * Shares the three BitSet instances with obj instead of copying them, so bit changes through
     * one object are visible in the other. clone() relies on this constructor.
     */
    public ZBitSet(ZBitSet obj) {
    	super(obj.getAttrName());
    	
    	currentValue = obj.getCurrentValue();
    	oldValue = obj.getOldValue();
    	defaultValue = obj.getDefaultValue();
    	minValue = obj.getMinValue();
    	maxValue = obj.getMaxValue();
    }

    /**
     * Helper methods for currentValue
     */
    public final boolean getCurrentValueBit(int bitPos) {
        return currentValue.get(bitPos);
    }

    public final String getCurrentValueAsString() {
        String bitSetStr = currentValue.toString();
        return getBinBitStrFromBitSetStr(bitSetStr);
    }
    
    /**
     * Get the current value as ASCII characters,<br>
     * each 8 bits forming one character.
     * 
     */
    public final String getCurrentValueAsAsciiString() {
		String binaryStr = getCurrentValueAsString();
		return getBinaryToAsciiString(binaryStr);
    }
    
    public final BitSet getCurrentValue() {
        return currentValue;
    }

	public Object getCurrentVal() {
		return currentValue;
	}

    public final void setCurrentValueBit(int curValBit) {
        currentValue.set(curValBit);
    }
    
    public final void flipCurrentValueBit(int curValBit) {
    	// TODO
    }

    public final void unsetCurrentValueBit(int curValBit) {
        currentValue.clear(curValBit);
    }

    public final void clearAllCurrentBits() {
        // Clears every bit in place rather than replacing the BitSet.
        currentValue.and(new BitSet(0));
    }

    /**
     * Clears then ORs, so the result is a copy of the bits of bs held in the existing BitSet
     * instance.
     */
    public final void setCurrentValue(BitSet bs) {
        currentValue.and(new BitSet(0));
        currentValue.or(bs);
    }

	public final void setCurrentVal(Object bs) {
		currentValue.and(new BitSet(0));
		currentValue.or((BitSet) bs);
	}

    /**
     * The value is first run through SnmpString.toByteString, and the result is read as hex
     * octets, split on ':' when one appears after the first character and on whitespace otherwise.
     */
    public final void setValueForNWS(String value) {
    	value = new SnmpString(value).toByteString();

    	String delim = null;

    	if (value.indexOf(":") > 0)
    		delim = ":";
    	
    	setCurrentValue(convertHexToBinary(value, delim));	
    }
    
    public final String getValueForNWS() {
    	return getCurrentValueAsAsciiString();
    }

    /**
     * Character i maps to bit i, so "1010" sets bits 0 and 2. Any character other than '1' clears
     * its bit, and a null string leaves the value empty.
     */
    public final void setCurrentValue(String binaryStr) {
        // ANDing with an empty BitSet clears every bit in place, so callers holding the same
        // BitSet reference see the new value.
        currentValue.and(new BitSet(0));
        
        if(binaryStr!=null) {

            int binaryStrLen = binaryStr.length();
             for (int i = 0; i < binaryStrLen; i++) {
                if ( binaryStr.charAt(i)=='1' ) {
                    currentValue.set(i);
                }
                else { // Should be '0'.
                    currentValue.clear(i);
                }
            }
        }
    }
    
    /**
     * Accepts a binary string, a ':' separated hex string
     * or an integer string.
     */
    public void setValueForCSS(String binaryStr) {
        currentValue.and(new BitSet(0));
        
        if(binaryStr!=null) {
        	
        	if (binaryStr.indexOf(":") > 0)
        		binaryStr = convertHexToBinary(binaryStr, ":");

        	boolean hasNonBinaryDigit = false;
            int binaryStrLen = binaryStr.length();
            // Bits set before a non-binary character stay set until convertIntToString clears the
            // value again.
            for (int i = 0; i < binaryStrLen; i++) {
                if ( binaryStr.charAt(i)=='1' ) {
                    currentValue.set(i);
                }
                else if ( binaryStr.charAt(i)=='0') {
                    currentValue.clear(i);
                }
                else {
                	// This shall be a non binary digit.
                	// Move to the next step of conversion.
                	hasNonBinaryDigit = true;
                	break;
                }
            }
            
            // The whole original string is passed to Integer.parseInt, so "12" becomes 12 here; a
            // value that is not a decimal int throws NumberFormatException to the caller.
            if (hasNonBinaryDigit)
            	convertIntToString(binaryStr);
        }
    }
  
    /**
     * Stores an int with its least significant bit at index 0: 6 is "110" in binary, reversed to
     * "011", so bits 1 and 2 are set.
     */
    public final void convertIntToString(String intStr) {
		int intVal = Integer.parseInt(intStr);
		String binStr = Integer.toBinaryString(intVal);
		
		char[] revBinStr = new char[binStr.length()];
		int revCount = binStr.length() - 1;
		for (int i = 0; i < binStr.length(); i++) {
			revBinStr[revCount] = binStr.charAt(i);
			revCount--;
		}
        
		String revBits = new String(revBinStr);
		
        setCurrentValue(revBits);
    }

    public final void setCurrentValueAsAsciiString(String asciiStr) {
    	String binStr = getAsciiToBinaryString(asciiStr);
		    setCurrentValue(binStr);
    }

    /**
     * Helper methods for oldValue
     */
    public final String getOldValueAsString() {
        String bitSetStr = getOldValue().toString();
        return getBinBitStrFromBitSetStr(bitSetStr);
    }

    public final BitSet getOldValue() {
        return oldValue;
    }
    
	public Object getOldVal() {
		return oldValue;
	}

    public final void setOldValueBit(int oldVal) {
        oldValue.set(oldVal);
    }

    public final void setOldValue(String binaryStr) {
        oldValue.and(new BitSet(0));
        
        if(binaryStr!=null) {

            int binaryStrLen = binaryStr.length();
             for (int i = 0; i < binaryStrLen; i++) {
                if ( binaryStr.charAt(i)=='1' ) {
                    oldValue.set(i);
                }
                else { // Should be '0'.
                    oldValue.clear(i);
                }
            }
        }
    }

	/**
	 * Replaces the reference, unlike setOldValue(String), which rewrites the existing BitSet in
	 * place.
	 */
	public void setOldVal(Object oldVal) {
		oldValue = (BitSet)oldVal;
	}

    /**
     * Helper methods for defaultValue
     */
    public final BitSet getDefaultValue() {
        return defaultValue;
    }

    public final String getDefaultValueAsString() {
        String bitSetStr = defaultValue.toString();
        return getBinBitStrFromBitSetStr(bitSetStr);
    }
    
	public Object getDefaultVal() {
		return defaultValue;
	}


	public void setDefaultVal(Object defValue) {
		defaultValue = (BitSet)defValue;
	}

    public final void setDefaultValueBit(int defVal) {
        defaultValue.set(defVal);
    }

    public final void setDefaultValue(String binaryStr) {
        defaultValue.and(new BitSet(0));
        
        if(binaryStr!=null) {

            int binaryStrLen = binaryStr.length();
             for (int i = 0; i < binaryStrLen; i++) {
                if ( binaryStr.charAt(i)=='1' ) {
                    defaultValue.set(i);
                }
                else { // Should be '0'.
                    defaultValue.clear(i);
                }
            }
        }
		
	}

    /**
     * Helper methods for minValue.
     */
    public final int getMinValue() {
        return minValue;
    }

	public Object getMinVal() {
		return new Integer(minValue);
	}

	/**
	 * Null or "" leaves the minimum unchanged. A value that is not an Integer is logged and
	 * ignored.
	 */
	public void setMinVal(Object value) {
		// Keep the current minimum when no value is given.
		if (value != null && !value.equals("") )
		{
			try
				{
					minValue = (Integer)value; 
				}
				catch (Exception e)
				{
					Debug.katch("CommonService", e);
				}

		}
	}

    public final void setMinValue(int minVal) {
        minValue = minVal;
    }

    public void setMinValue(String value) {
        try {
            minValue = Integer.parseInt(value);
        } catch (Exception e) {
            Debug.katch("CommonService", e);
        }
    }

    /**
     * Helper methods for maxValue.
     */
    public final int getMaxValue() {
        return maxValue;
    }

	public Object getMaxVal() {
		return new Integer(maxValue);
	}


	/**
	 * Unlike setMinVal there is no empty check, so a null argument unboxes, throws, and is only
	 * logged.
	 */
	public void setMaxVal(Object maxVal) {
		try
		{
			maxValue = (Integer)maxVal;
		}
		catch (Exception e)
		{
			Debug.katch("CommonService", e);
		}

	}
    
    public final void setMaxValue(int maxVal) {
        maxValue = maxVal;
    }
    
    
    public void setMaxValue(String value) {
    	
    	// Null or empty input keeps the current maximum.
    	if( value == null || value.equals("")) {
        	
        } else {
        
	        try {
	            maxValue = Integer.parseInt(value);
	        } catch (Exception e) {
	            Debug.katch("CommonService", e);
	        }
        }
    }
    
    /**
     * Helper methods for validation.
     * The length of the BitSet is checked against the min and max values.
     */
    public final boolean isValid() {
        boolean status = false;
        
        int curLen = currentValue.length();
        int minLen = this.minValue;
        int maxLen = this.maxValue;
        
        if (curLen <= maxLen && curLen >= minLen) {
            status = true;
        }
        
        return status;
    }

    public final boolean isValid(BitSet value) {
        boolean status = false;
        
        int maxLen = this.maxValue;
        int minLen = this.minValue;
        int valueLen = 0;
        // A null BitSet counts as length 0.
        if (value == null) {
        	valueLen = 0;
        } else {
        	valueLen = value.length();
        }
        if (valueLen <= maxLen && valueLen >= minLen) {
            status = true;
        }
        
        return status;
    }

    /**
     * Non-numeric bounds make the result false instead of throwing.
     */
    public final boolean isValid(String min, String max) {
        boolean valid = false;
       
        int maxLen = 0;
        int minLen = 0;
        int valueLen = 0;

       BitSet value = null;

        try {
            minLen = Integer.parseInt(min);
            maxLen = Integer.parseInt(max);
            value = currentValue;
            if (value == null) {
            	valueLen = 0;
            } else {
            	valueLen = value.length();
            }
            if (valueLen <= maxLen && valueLen >= minLen) {
                valid = true;
            }
         } catch (Exception e) {
            valid = false;
        }
        return valid;
    }

    /**
     * State 0 means within range, 1 means the bounds could not be parsed, 2 means too long and 3
     * means too short. States 2 and 3 also carry the actual length.
     */
    public final Boundary validateRange(String min, String max) {
        Boundary bval = new Boundary();
        int valueLen = 0;

        try {
            int minLen = Integer.parseInt(min);
            int maxLen = Integer.parseInt(max);
            
            BitSet value = currentValue;
            if (value == null) {
            	valueLen = 0;
            } else {
            	valueLen = value.length();
            }
            if (valueLen <= maxLen) {
                if (valueLen >= minLen) {
                    bval.setState(Boundary.SUCCESS);
                } else {
                    bval.setState(Boundary.MIN);
                    bval.setValue(Integer.toString(valueLen));
                }
            } else {
                bval.setState(Boundary.MAX);
                bval.setValue(Integer.toString(valueLen));
            }            
        } catch (Exception e) {
            bval.setState(Boundary.FAILED);
        }
        return bval;
    }

    /**
     * Utility methods.
     */
    public final boolean hasChanged() {
        boolean changed = false;
        
        if (currentValue.equals(oldValue) == false) {
            changed = true;
        }
        return changed;
    }
    
    /**
     * Replaces oldValue with an empty BitSet, so hasChanged() returns true whenever any current
     * bit is set.
     */
    public void setTypeValueHasChanged(){
        // Resets the old value to all bits false.
        if(currentValue != null){
            this.oldValue = new BitSet(currentValue.length()+1);
        }else{
            this.oldValue = new BitSet(1);
        }
    }
    
    /***
     * Converts an ASCII String passed to the same String in <br>
     * Binary 0's and 1's representing every 8 bit <br>
     * forming the character value of the ASCII String. <br>
     * For ex: "ab" is converted to "0110000101100010".
     */
	public static final String getAsciiToBinaryString(String asciiStr) {
		char[] asciiArray = asciiStr.toCharArray();
		int asciiLen = asciiStr.length();
		char charVal;
		int charIntVal = 0;

		StringBuffer strBuf = new StringBuffer();

		for (int i = 0; i < asciiLen; i++) {
			charVal = asciiArray[i];
			// Get the character ASCII value as an integer.
			charIntVal = (int) charVal;
			// Binary representation of the ASCII value.
			String binStr = Integer.toBinaryString(charIntVal);

			// Calculate additional bits necessary to complete the 8-bit value.
			int reqdPrefixBits = 8 - binStr.length();
			// reqdPrefixBits can never exceed 8 because toBinaryString always returns at least one
			// digit.
			if (reqdPrefixBits > 0 && reqdPrefixBits <= 8) {
				char[] prefixBitStr = new char[reqdPrefixBits];
				for (int j = 0; j < reqdPrefixBits; j++)
					prefixBitStr[j] = '0';

				String prefixStr = new String(prefixBitStr);

				strBuf.append(prefixStr.concat(binStr));
			} else if (reqdPrefixBits == 0) {
				strBuf.append(binStr);
			} else {
				strBuf.append("00000000");
				// Should be a bad character.
				Debug.trace("CommonService", 2, "Error converting passed ASCII char " + charVal);
			}
		}

		return strBuf.toString();
	}
	
    /***
     * Converts the passed String of Binary 1's and 0's<br>
     * representing ASCII character, and computes <br>
     * the readable ASCII String<br>
     * Any character other than '1' is treated as a 0 bit.<br>
     * Basically, converts strings of the form "0110000101100010"<br>
     * to "ab".
     */
	public static final String getBinaryToAsciiString(String binStr) {
		String tmpBinStr = binStr.trim();
		int bitStrLen = tmpBinStr.length();

		// Check for exact multiple of 8 length bit string.
		int padBits = bitStrLen % 8;
		// Append zeroes to make the Bit String
		// an exact multiple of 8.
		int reqdPadBits = 0;
		if (padBits > 0 && padBits < 8) {
			reqdPadBits = 8 - padBits;
		}

		StringBuffer padStr = new StringBuffer();
		while (reqdPadBits > 0) {
			padStr.append("0");
			reqdPadBits--;
		}

		// Append the characters.
		String octetsStr = tmpBinStr.concat(padStr.toString());
		int numOctets = octetsStr.length() / 8;

		String singleOctetStr;
		char[] singleOctetArray;
		
		String asciiStr = null;

		// Character array to be populated.
		char[] asciiCharArray = new char[numOctets];
		char charVal;
		char bitBinVal;
		int decimalVal;
		int bitValue; // Integer value of each bit (power of 2).

		for (int i = 0; i < numOctets; i++) {
			charVal = ' ';
			singleOctetStr = octetsStr.substring(0 + 8 * i, 8 * (i + 1));
			singleOctetArray = singleOctetStr.toCharArray();
			decimalVal = 0;
			bitValue = 0;

			for (int j = 0; j < 8; j++) {
				bitBinVal = singleOctetArray[j];
				if (bitBinVal == '1') {
					// Compute 2 to power of 7 - j.
					bitValue = (int) (Math.pow(2, 7 - j));
					decimalVal += bitValue;
				}
			}

			charVal = (char) decimalVal;
			// Store this value in the character array.
			asciiCharArray[i] = charVal;
		}
		
		asciiStr = new String(asciiCharArray);
		return asciiStr;
	}
   
	/**
	 * Input: "{1, 5, 6}".
	 * Output: "0100011".
	 */
	public final static String getBinBitStrFromBitSetStr(String bsStr) {
		// A null input gives an empty string, the same as an empty BitSet "{}".
		if (bsStr == null)
			return "";
		
        StringBuffer strBuf = new StringBuffer();
		// Tokenize the passed String.
        StringTokenizer st = new StringTokenizer(bsStr, "{,} ");
	int lastTokenAsInt = -1;
        
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            
            // Convert to Integer. 
	    int tokenAsInt = Integer.parseInt(token);

            int zeroBitsCount = 0;

            if (lastTokenAsInt >= 0) {            
		    // Zero bits between two set indexes: for 1 then 5 this is 5 - 1 - 1 = 3.
		    zeroBitsCount = (tokenAsInt - lastTokenAsInt) -1;
	    } else {	
                // First token: every index below it is clear, so {3} starts with "000".
                zeroBitsCount = tokenAsInt;
            }		

            if (zeroBitsCount > 0) {
		    // Append these many number of zeros.
		    for (int i = 0; i < zeroBitsCount; i++) {
			    strBuf.append("0");
		    }
        strBuf.append("1");
            } else {
            strBuf.append("1");
            }
		lastTokenAsInt = tokenAsInt;
        }

		return strBuf.toString();
	}

	/**
	 * Casting a non-ZBitSet or comparing with null fails inside the try, and the method returns
	 * false instead of throwing.
	 */
	public boolean equals(Object attrType) {
		boolean status = false;
		
		try {
			ZBitSet attr = (ZBitSet) attrType;
			
			if (super.equals(attr) && 
			    currentValue.equals(attr.getCurrentValue()) &&
				oldValue.equals(attr.getOldValue()) &&
				defaultValue.equals(attr.getDefaultValue()) &&
				minValue == attr.getMinValue() &&
				maxValue == attr.getMaxValue()) {
					status = true;
			}
		} catch (Exception e) {
			status = false;
        }
        
        return status;
	}

	public String getValueForDS() {
		return this.getCurrentValueAsString();
	}
	
	public Object clone() {
		return new ZBitSet(this);
	}

    protected BitSet currentValue = null;
    protected BitSet oldValue = null;
    protected BitSet defaultValue = null;
    protected int minValue = BITSET_MIN_VALUE;
    protected int maxValue = BITSET_MAX_VALUE;
    
	public StringBuffer toString(StringBuffer buf) {
		String eol = OperationStatus.LINESEP;

		buf = super.toString(buf);
		buf.append("oldValue: ");
		if (oldValue != null) {
			buf.append(oldValue.toString()).append(eol);
		} else {
			buf.append("null").append(eol);
		}
		buf.append("defaultValue: ");
		if (defaultValue != null) {
			buf.append(defaultValue.toString()).append(eol);
		} else {
			buf.append("null").append(eol);
		}
		buf.append("minValue: ").append(minValue).append(eol);
		buf.append("maxValue: ").append(maxValue).append(eol);
		
		return buf;
	}

    /**
     * Each hex token becomes at least 8 bits with leading zeros, so "0a:ff" gives
     * "0000101011111111". A token wider than a byte keeps all its bits. On a parse error the
     * octets already converted are still returned.
     */
    public static final String convertHexToBinary(String hexStr, String delim) {
		StringBuffer binStrBitSet = new StringBuffer();
		
		Long temp = null;

		try {
			StringTokenizer st = null;
			String token = null;

			if (delim == null)
				st = new StringTokenizer(hexStr);
			else
				st = new StringTokenizer(hexStr, delim);

			while (st.hasMoreTokens()) {
				token = st.nextToken();
				// Parsed as a long, so tokens wider than 16 hex digits, or non-hex tokens, end the
				// conversion at the catch below.
				temp = Long.valueOf(token, 16);
				String binaryStr = Long.toBinaryString(temp);

				int numBitsToPad = (8 - binaryStr.length());
				
				if (numBitsToPad > 0) {
					for (int i = 0; i < numBitsToPad; i++)
						binaryStr = "0" + binaryStr;
				}

				binStrBitSet.append(binaryStr);
			}

		} catch (Exception e) {
			Debug.katch("CommonService", e);
		}

		return binStrBitSet.toString();
	}

    /**
     * Get the combined XOR strings
     * 
     * @param first The first binary string.
     * @param second The second binary string.
     * @param postPadding If true the shorter string is padded on the right, else on the left
     * @return The bitwise XOR as a binary string, or "" if an input is null or not binary.
     * @see java.lang.String
     */
    public static String getCombinedXORString(String first, String second, boolean postPadding) {
        if(first == null || second == null || ZString.isBinary(first) == false || ZString.isBinary(second) == false) 
            return("");
        
        String result = "";
        
        int firstLength = first.length();
        int secondLength = second.length();
        // With postPadding "1" and "101" become "100" and "101"; without it they become "001" and
        // "101".
        int maxLength = (firstLength < secondLength)?secondLength:firstLength;
        
        if(firstLength != secondLength) {
            if(maxLength != firstLength) {
                // Make them equal in size
                if(postPadding)
                    first = ZString.rightFill(first, '0', (maxLength - firstLength));
                else
                    first = ZString.leftFill(first, '0', (maxLength - firstLength));
            } else {
                // Make them equal in size
                if(postPadding)
                    second = ZString.rightFill(second, '0', (maxLength - secondLength));
                else
                    second = ZString.leftFill(second, '0', (maxLength - secondLength));
            }
        }
               
        char char1, char2;
        int xorBit;
        
        for(int i=0;i<maxLength;i++) {
            char1 = first.charAt(i);
            char2 = second.charAt(i);
            
            // Map the '0'/'1' characters to bit values.
            if(char1 == '0') 
                char1 = 0;
            else
                char1 = 1;
            
            if(char2 == '0') 
                char2 = 0;
            else
                char2 = 1;

            // The chars now hold 0 or 1, so the int result is 0 or 1 and is appended as a digit.
            xorBit = char1 ^ char2;
            result = result + xorBit;
        }
        
        return(result);
    }
    
    /**
     * Get the combined OR strings
     * 
     * @param first The first binary string.
     * @param second The second binary string.
     * @param postPadding If true the shorter string is padded on the right, else on the left
     * @return The bitwise OR as a binary string, or "" if an input is null or not binary.
     * @see java.lang.String
     */
    public static String getCombinedORString(String first, String second, boolean postPadding) {
        if(first == null || second == null || ZString.isBinary(first) == false || ZString.isBinary(second) == false) 
            return("");
        
        String result = "";
        
        int firstLength = first.length();
        int secondLength = second.length();
        int maxLength = (firstLength < secondLength)?secondLength:firstLength;
        
        if(firstLength != secondLength) {
            if(maxLength != firstLength) {
                // Make them equal in size
                if(postPadding)
                    first = ZString.rightFill(first, '0', (maxLength - firstLength));
                else
                    first = ZString.leftFill(first, '0', (maxLength - firstLength));
            } else {
                // Make them equal in size
                if(postPadding)
                    second = ZString.rightFill(second, '0', (maxLength - secondLength));
                else
                    second = ZString.leftFill(second, '0', (maxLength - secondLength));
            }
        }
               
        char char1, char2;
        int orBit;
        
        for(int i=0;i<maxLength;i++) {
            char1 = first.charAt(i);
            char2 = second.charAt(i);
            
            // Map the '0'/'1' characters to bit values.
            if(char1 == '0') 
                char1 = 0;
            else
                char1 = 1;
            
            if(char2 == '0') 
                char2 = 0;
            else
                char2 = 1;

            orBit = char1 | char2;
            result = result + orBit;
        }
        
        return(result);
    }
    
    /**
     * Get the combined AND strings
     * 
     * @param first The first binary string.
     * @param second The second binary string.
     * @param postPadding If true the shorter string is padded on the right, else on the left
     * @return The bitwise AND as a binary string, or "" if an input is null or not binary.
     * @see java.lang.String
     */
    public static String getCombinedANDString(String first, String second, boolean postPadding) {
        if(first == null || second == null || ZString.isBinary(first) == false || ZString.isBinary(second) == false) 
            return("");
        
        String result = "";
        
        int firstLength = first.length();
        int secondLength = second.length();
        int maxLength = (firstLength < secondLength)?secondLength:firstLength;
        
        if(firstLength != secondLength) {
            if(maxLength != firstLength) {
                // Make them equal in size
                if(postPadding)
                    first = ZString.rightFill(first, '0', (maxLength - firstLength));
                else
                    first = ZString.leftFill(first, '0', (maxLength - firstLength));
            } else {
                // Make them equal in size
                if(postPadding)
                    second = ZString.rightFill(second, '0', (maxLength - secondLength));
                else
                    second = ZString.leftFill(second, '0', (maxLength - secondLength));
            }
        }
               
        char char1, char2;
        int andBit;
        
        for(int i=0;i<maxLength;i++) {
            char1 = first.charAt(i);
            char2 = second.charAt(i);
            
            // Map the '0'/'1' characters to bit values.
            if(char1 == '0') 
                char1 = 0;
            else
                char1 = 1;
            
            if(char2 == '0') 
                char2 = 0;
            else
                char2 = 1;

            andBit = char1 & char2;
            result = result + andBit;
        }
        
        return(result);
    }
    
    /**
     * Get a boolean[] with true for every bit that is 1.
     * 
     * @param binaryStr The binary string.
     * @return The bits, or null if the input is null or not binary.
     * @see java.lang.String
     */
    public static boolean[] getBitSet(String binaryStr) {
        // Index i follows character i, so "0110" gives {false, true, true, false}.
        if(binaryStr == null || ZString.isBinary(binaryStr) == false) 
            return(null);

        boolean bitSet[] = new boolean[binaryStr.length()];
        
        for(int i=0;i<binaryStr.length();i++) {
            if(binaryStr.charAt(i) == '0')
                bitSet[i] = false;
            else
                bitSet[i] = true;
        }
            
        return(bitSet);
    }
    
    /**
     * Lists the indexes of '1' characters, for example "0110" gives "1,2". Invalid input gives "".
     */
    public static String getBitsAsCommaSeperatedString(String str) {
        boolean[] bitSet = getBitSet(str);
        if (bitSet == null) 
            return("");
        
        int length = str.length();
        String bitSetString = "";
        
        for (int i = 0; i < length; i++) {
            if (bitSet[i]) {
                bitSetString = bitSetString + i;
                
                if (i < length-1) {
                    bitSetString = bitSetString + ",";
                }
            }
        }
        
        // Drops the comma left behind when the last '1' is followed only by '0's.
        if (bitSetString.endsWith(",")) {
            bitSetString = bitSetString.substring(0, bitSetString.length() - 1);
        }
        
        return bitSetString;
   }
}

package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.OperationStatus;

import java.util.StringTokenizer;

/**
 * ZString is a wrapper for Java Strings which enables them to work with
 * mediators for serializing String objects for viewing in the GUI or to be
 * updated by the user.  It also includes min and max values which will verify
 * the string against a specific length.
 */
public class ZString extends ZAnyType 
{
    static final long serialVersionUID = 1292091681524598020L;
    
	/** The current value. */
	protected String	currentValue = "";

	/** The old value. */
	protected String	oldValue = "";

	/** The default value. */
	protected String	defaultValue = "";

	/** Minimum string length */
	protected int minValue = 0;
	
	/** Maximum string length */
	protected int  maxValue = Integer.MAX_VALUE;

    public ZString(
        String attrName)
    {
        super(attrName);
    }

    /** copy contructor */
    public ZString(
        ZString    obj)
    {
        super(obj.getAttrName());
        currentValue = obj.getCurrentValue();
        oldValue     = obj.getOldValue();
        defaultValue = obj.getDefaultValue();
        minValue     = obj.getMinValue();
        maxValue     = obj.getMaxValue();
    }


	// ==================== START OF GETTER METHODS ====================

    /**
     * Returns the current value.
     */
    public String getCurrentValue()     { return currentValue; }
    
    @Override
    public String getCurrentValueAsString() {return currentValue;}

    @Override
    public final Object getCurrentVal()         { return currentValue; }

	/**
	 * Sets the current value. If null is passed in, the current value is set
	 * to an empty string.
	 */
    @Override
    public void setCurrentValue(
		String	value)
	{
		if (value != null) {
			currentValue = value;
        }
        else {
            currentValue = "";
        }
	}

    @Override
    public void setCurrentVal(
        Object value)
    {
        // A null argument is stored as null, unlike setCurrentValue(String), so later calls such
        // as isValid() and hasChanged() would throw on it; a value that is not a String fails the
        // cast with ClassCastException.
        currentValue = (String) value;
    }

	/**
	 * Returns the old value.
	 */
    public	String    getOldValue()     { return oldValue; }
			   
    @Override
    public String    getOldValueAsString() {return oldValue;}

    @Override
    public  Object    getOldVal()      { return oldValue; }

	/**
	 * Sets the old value. If null is passed in, the old value is not
	 * set.
	 */
    @Override
    public void setOldValue(
		String	value)
	{
		if(value != null) {
			oldValue = value;
        }
	}
    
    @Override
    public void setOldVal(
        Object   oldVal)
    {
        // Unlike setOldValue(String), null is stored here, and hasChanged() then reports a change
        // for any non-null current value.
        oldValue = (String) oldVal;
    }

	/**
	 * Returns the default value.
	 */
    public String getDefaultValue()     { return defaultValue; }

    @Override
    public  Object   getDefaultVal()     { return defaultValue; }

	/**
	 * Sets the default value. If null is passed in, the default value is not
	 * set.
	 */
    @Override
    public void setDefaultValue(
		String	value)
	{
		if(value != null) {
			defaultValue = value;
        }
	}

    @Override
    public void setDefaultVal(
        Object   defValue)
    {
        defaultValue = (String) defValue;
    }
    
	/**
	 * Returns the minimum length.
     */
    public int getMinValue() { return minValue; }
    
    @Override
    public Object getMinVal() {return new Integer(minValue);}

    @Override
    public void setMinVal(
        Object   minVal)
    {
        // Expects an Integer; a Long or String argument fails the cast, and null throws
        // NullPointerException on unboxing.
        minValue = ((Integer) minVal).intValue();
    }

    public void setMinValue(
        int value)
    {
        minValue = value;
    }    

	/** Sets the minimum length from a numeric string; null or empty is ignored. */
    @Override
    public void setMinValue(
        String   value)
    {
        if (value != null && !value.equals("")) {
            // A non-numeric string throws NumberFormatException to the caller; the previous
            // minimum is kept in that case.
            minValue = Integer.parseInt(value);
        }
    }

	/**
	 * Returns the maximum length.
	 */
    public int getMaxValue() { return maxValue; }

    @Override
    public Object getMaxVal() {return new Integer(maxValue);}

    @Override
    public void setMaxVal(
        Object   maxVal)
    {
        maxValue = ((Integer) maxVal).intValue();
    }   

    public void setMaxValue(
        int value)
    {
        maxValue = value;
    }      

    /** Sets the maximum length from a numeric string; null or empty is ignored. */
    @Override
    public final void setMaxValue(
        String    value)
    {
        if (value != null && !value.equals("")) {
            maxValue = Integer.parseInt(value);
        }
    }

	// ==================== END OF GETTER METHODS ====================

	/**
	 * Tells if the string is within attribute acceptable range.
	 */
    @Override
    public boolean isValid()
	{
        boolean status = false;
		
        // Both bounds are inclusive and measured in chars, so with min 2 and max 4, "ab" and
        // "abcd" pass while "a" and "abcde" fail.
        if (currentValue.length() <= maxValue && currentValue.length() >= minValue) {
            status = true;
        }
        return status;
    }
	
	/*
	 * Tells if a string passed in is within the acceptable range.
	 * @param value string to check.
	 */
    public boolean isValid(
        String    value)
    {
        boolean status = false;

        // The argument must not be null; the length call would throw NullPointerException.
        if (value.length() <= maxValue && value.length() >= minValue) {
            status = true;
        }
        return status;
    }

	/**
	 * Tells if string is within a specified range.
	 * Attribute's min and max are not modified
	 * @param min boundary
	 * @param max boundary
	 */
    @Override
    public boolean isValid(
        String    min,
        String    max)
    {
        boolean valid = false;

        // Any parse failure, including a null or non-numeric bound, makes the result false rather
        // than propagating.
        try {
            int value = currentValue.length();
            int minVal = Integer.parseInt(min);
            int maxVal = Integer.parseInt(max);

            if (value <= maxVal && value >= minVal) {
                valid = true;
            }
        } catch(Exception e) {
            valid = false;
        }

        return valid;
    }
    
    /**
     * Checks the length of the current value against the given bounds.
     * @param min boundary
     * @param max boundary
     * @return the resulting boundary state
     */
    @Override
    public Boundary validateRange(
        String    min,
        String    max)
    {
        Boundary bval = new Boundary();

        try {
            int value = currentValue.length();
            int minVal = Integer.parseInt(min);
            int maxVal = Integer.parseInt(max);

            // State 0 means within range, 2 above max, 3 below min, and 1 a bound that could not
            // be parsed; for 2 and 3 the offending length is recorded, e.g. "7" for a 7-char value
            // against max 5.
            if (value <= maxVal) {
                if (value >= minVal) {
                    bval.setState(Boundary.SUCCESS);
                } else {
                    bval.setState(Boundary.MIN);
                    bval.setValue(Integer.toString(value));
                }
            } else {
                bval.setState(Boundary.MAX);
                bval.setValue(Integer.toString(value));
            }
        } catch(Exception e) {
            bval.setState(Boundary.FAILED);
        }

        return bval;
    }

	/**
	 * Verifies if attribute was modified
	 */
    @Override
    public boolean hasChanged()
	{
		boolean changed = false;

		if(!currentValue.equals(oldValue)) {
			changed = true;
        }
		return changed;
	}
	
    /*
     * Sets the old value to something different from the current value so
     * the attribute reports a change.
     */
    @Override
    public void setTypeValueHasChanged()
    {
        // The old value must differ from the current one; an empty current value gets a single
        // space, anything else gets the empty string.
        if(currentValue.equals("")) {
            oldValue = " ";
        }
        else {
            oldValue = "";
        }
    }

	/**
	 * Compare this attribute and another object of the same class.  Returns
	 * <code>true</code> if the attributes are the same.   
	 */
    @Override
    public boolean equals(
        Object    attrType)
	{
		boolean status = false;

		try
		{
			// A non-ZString argument throws ClassCastException here and is caught, so equals
			// returns false instead of throwing; null also yields false.
			ZString attr = (ZString)attrType;
			if ( super.equals(attr)
				 &&	(currentValue.equals(attr.getCurrentValue()))
				 &&	(oldValue.equals(attr.getOldValue()))
				 &&	(defaultValue.equals(attr.getDefaultValue()))
				 &&	(minValue == attr.getMinValue())
				 &&	(maxValue == attr.getMaxValue()))
			{
				status = true;
			}
		}
		catch	(Exception	e)
		{
			status = false;
		}

		return status;
	}


	/**
	 * Returns the data store String representation of the object, which is
	 * the current value.
	 */
    @Override
    public String getValueForDS() {
        return currentValue;
    }

	/**
	 * Returns a copy of this object.
	 */
	public Object	clone()
	{
		return new ZString(this);
	}

	/**
	 *	toString concatenates string representation of attribute's variable
	 */
    @Override
    public StringBuffer toString(
        StringBuffer    buf)
	{
		String eol = OperationStatus.LINESEP;

		// The current value is not appended here; only the base class output, if any, carries it.
		buf = super.toString(buf);
		buf.append("oldValue: ").append(oldValue).append(eol);
		buf.append("defaultValue: ").append(defaultValue).append(eol);
		buf.append("minValue: ").append(minValue).append(eol);
		buf.append("maxValue: ").append(maxValue).append(eol);
		return buf;
	}

	/**
	 *	getStringWithFilling returns a string made of num copies of ch.
	 */
	public static String getStringWithFilling(
		char	ch, 
		int	    num)
	{
		StringBuffer buf = new StringBuffer(num);

		// A num of zero or less yields the empty string; a negative num throws from the
		// StringBuffer constructor before the loop.
		for (int i = 0; i < num; ++i) {
			buf.append(ch);
        }
		return buf.toString();
	}

    /**
	 * leftFill prepends num fill characters to the left of the string.
	 */
	public static String leftFill(
		String	str, 
		char	ch, 
		int	    num)
	{
		StringBuffer buf = new StringBuffer(num);

		for (int i = 0; i < num; ++i) {
			buf.append(ch);
        }
		// The fill is added regardless of str's length, e.g. leftFill("7", '0', 2) gives "007",
		// not a string padded to width 2.
		return (new StringBuffer().append(buf.toString()).append(str)).toString();
	}

    /**
	 * rightFill appends num fill characters to the right of the string.
	 */
	public static String rightFill(
		String	str, 
		char	ch, 
		int	    num)
	{
		StringBuffer buf = new StringBuffer(num);
		for (int i = 0; i < num; ++i) {
			buf.append(ch);
        }
		return (new StringBuffer().append(str).append(buf.toString())).toString();
	}

	/* 
	 * Returns the integer portion of the string in the oid octet position
	 * that is passed in.
	 */
    public static int getOctetFromOID(String oid, int octetPosition)
    {
        // Positions are 1-based and empty segments are skipped by StringTokenizer; for "1.3.6:9"
        // and position 3, the token "6:9" is cut at the colon and 6 is returned.
        StringTokenizer strToken = new StringTokenizer(oid, ".");
        String token;
        int i = 0;

        while (strToken.hasMoreTokens()) {
            token = strToken.nextToken(); 
            if (i == (octetPosition - 1)) {
                if (token.indexOf(":") > -1) { 
                    token = token.substring(0, token.indexOf(":")); 
                }
                // A token that is not an integer throws NumberFormatException instead of returning
                // -1.
                return (Integer.parseInt(token));
            }
            i++;
        }
        // -1 means the oid has fewer than octetPosition segments, including position 0 or below.
        return -1;
    }

	/** returns true when all characters in string are binary digits */
    public static boolean isBinary(
        String    str)
    {
		// Empty or null input counts as not binary.
		if (str == null || str.length() == 0) {
			return false;
        }

		for (int i = 0;i < str.length();i++)
		{
			char ch = str.charAt(i);
			if (ch != '0' && ch != '1') {
				return false;
            }
		}
		return true;
	}
}

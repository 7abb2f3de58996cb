package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;

/**
 * This class implements an integer type. By default the minimum value is the
 * smallest value and the maximum value is the largest value supported by
 * an <code>int</code>.
 */
public class ZInteger extends ZAnyType {
	static final long serialVersionUID = 2952920257857785008L;

	protected int	currentValue = 0;

	protected int	oldValue = 0;

	protected int	defaultValue = 0;

	protected int	minValue = Integer.MIN_VALUE;

	protected int	maxValue = Integer.MAX_VALUE;

	/**
	 * This constructor initializes the instance variables.
	 *
	 * @param attrName parameter attrName of type String
	 */
	public ZInteger(String attrName) {
		super(attrName);
	}

	/**
	 * This constructor copies an instance of a ZInteger. It calls the method
	 * <code>getAttrName</code> in the class <code>ZAnyType</code>.
	 *
	 * @param obj parameter obj of type ZInteger
	 */
	public ZInteger (ZInteger obj) {
		// Only the attribute name is passed up, and the five value fields are copied here one by
		// one.
		super (obj.getAttrName());
		currentValue = obj.getCurrentValue();
		oldValue = obj.getOldValue();
		defaultValue = obj.getDefaultValue();
		minValue = obj.getMinValue();
		maxValue = obj.getMaxValue();
	}

	/**
	 * This method returns the current value of this integer.
	 *
	 * @return the current value of this integer.
	 * @targets ALL
	 */
	public final int getCurrentValue() {
		return (currentValue);
	}

	/**
	 * This method returns the current value of this integer as a String.
	 *
	 * @return The current value of this integer as a String.
	 * @targets ALL
	 */
	public final String getCurrentValueAsString() {
		return (Integer.toString(currentValue));
	}

	/**
	 * This method returns the current value of this integer.
	 *
	 * @return the current value of this integer.
	 * @targets ALL
	 */
	public final Object getCurrentVal() {
	    return(new Integer(currentValue));
	}

	/**
	 * This method sets the current of this integer.
	 *
	 * @param value this integer.
	 * @targets ALL
	 */
	public final void setCurrentValue(int value) {
		currentValue = value;
	}

	/**
	 * This method sets the current value of this integer.
	 *
	 * @param value parameter value of type String
	 * @exception NumberFormatException -<code>NumberFormatException</code>
	 * @targets ALL
	 */
	public final void setCurrentValue(String value) {
	    // null or "-" resets the value to 0. An empty string leaves the current value unchanged.
	    String str;

		if (value != null && (!value.equals("-")))  {
	        if (!value.equals("")) {
                // Only a lower-case "0x" prefix selects hex, e.g. "0xFF" gives 255. "-0x10" takes
                // the decimal path and fails.
                if (value.startsWith("0x")) {
                    str = value.substring(2);
                    try {
	                    currentValue = Integer.parseInt(str, 16);
                    }
	                catch (NumberFormatException e) { 
                        // The failure is logged and then rethrown, so the value keeps its previous
                        // content.
                        Debug.trace("CommonService", 1, 
	                                "Couldn't set current value to {"+ value +
	                                "} for attribute: " + toString());
	                    Debug.katch("CommonService", e);
	                    throw e; 
                    }
                }
                else {
	                try {
	                    currentValue = Integer.parseInt(value);
	                }
	                catch (NumberFormatException e) { 
	                    Debug.trace("CommonService", 1, 
	                                "Couldn't set current value to {"+ value +
	                                "} for attribute: " + toString());
	                    Debug.katch("CommonService", e);
	                    throw e; 
	                }
                }
	        }
        }
        else  {
			currentValue = 0;
		}
	}
	
	/**
	 * This method sets the current value of this integer.
	 *
	 * @param value parameter value of type <code>Object</code>
	 * @exception NumberFormatException -<code>NumberFormatException</code>
	 * @targets ALL
	 */
	public void setCurrentVal(Object value) {
        try {
            // A non-Integer argument raises ClassCastException and a null raises
            // NullPointerException. Neither passes through this catch.
            currentValue = ((Integer) value).intValue();
        }
        catch (NumberFormatException e) { 
            Debug.trace("CommonService", 1, 
                        "Couldn't set current value to {"+ value +
                        "} for attribute: " + toString());
            Debug.katch("CommonService", e);
            throw e; 
        }
	}
	
	/**
	 * This method returns the old value for this integer.
	 *
	 * @return The old value.
	 * @targets ALL
	 */
	public final int getOldValue() {
	    return (oldValue);
	}
	
	/**
	 * This method returns the old value for this integer.
	 *
	 * @return The old value.
	 * @targets ALL
	 */
	public Object getOldVal() {
	    return(new Integer(oldValue));
	}

	/**
	 * This method returns the old value for this integer as a string.
	 *
	 * @return The old value for this integer as a string.
	 * @targets ALL
	 */
	public final String getOldValueAsString() {
	    return (Integer.toString(oldValue));
	}
	/**
	 * This method sets the old value for this integer.
	 *
	 * @param value param value of type int
	 * @targets ALL
	 */
	public final void setOldValue(int value) {
	    oldValue = value; 
	}
	
	/**
	 * This method sets the old value for this integer.
	 *
	 * @param value parameter value of type String
	 * @exception NumberFormatException -<code>NumberFormatException</code>
	 * @targets ALL
	 */
	public final void setOldValue(String value) {
	    // Unlike setCurrentValue, there is no hex form here, so "0x10" is rejected.
	    if (value != null && (!value.equals("-"))) {
	        if (!value.equals("")) {
	            try {
	                oldValue = Integer.parseInt(value);
	            }
			    catch (NumberFormatException e) { 
				    Debug.trace("CommonService", 1, 
	                            "Couldn't set old value to {"+ value +
		                        "} for attribute: " + toString());
				    Debug.katch("CommonService", e);
		            throw e; 
			    }
	        }
	    } 
	    else {
	        oldValue = 0;
	    }
	}
	
	/**
	 * This method sets the old value for this integer.
	 *
	 * @param oldVal param oldVal of type <code>Object</code>
	 * @exception NumberFormatException -<code>NumberFormatException</code>
	 * @targets ALL
	 */
	public void setOldVal(Object oldVal) {
        try {
            oldValue = ((Integer) oldVal).intValue();
        }
        catch (NumberFormatException e) { 
            Debug.trace("CommonService", 1, 
                        "Couldn't set old value to {"+ oldVal +
                        "} for attribute: " + toString());
            Debug.katch("CommonService", e);
            throw e; 
        }
    }

	/**
	 * This method returns the default value for this integer.
	 *
	 * @return The default value.
	 * @targets ALL
	 */
	public final int getDefaultValue() {
	    return (defaultValue);
	}

	/**
	 * This method returns the default value for this integer.
	 *
	 * @return The default value.
	 * @targets ALL
	 */
	public Object getDefaultVal() {
	    return(new Integer(defaultValue));
	}
	
	/**
	 * This method returns the default value for this integer as a string.
	 *
	 * @return The default value for this integer as a string.
	 * @targets ALL
	 */
	public final String getDefaultValueAsString() {
	    return (Integer.toString(defaultValue));
	}
	
	/**
	 * This method sets the default value for this integer.
	 *
	 * @param value parameter value of type String.
	 * @exception NumberFormatException -<code>NumberFormatException</code>
	 * @targets ALL
	 */
	public final void setDefaultValue(String value) {
	    // null or "" leaves the default unchanged, whereas setCurrentValue resets to 0 on null.
	    if (value != null && !value.equals("")) {
	        try {
	            defaultValue = Integer.parseInt(value);
	        }
		    catch (NumberFormatException e) { 
			    Debug.trace("CommonService", 1, 
	                        "Couldn't set default value to {"+ value +
		                    "} for attribute: " + toString());
			    Debug.katch("CommonService", e);
	            throw e; 
		    }
	    }
	}
	
	/**
	 * This method sets the default value for this integer.
	 *
	 * @param defValue parameter defValue of type <code>Object</code>
	 * @exception NumberFormatException -<code>NumberFormatException</code>
	 * @targets ALL
	 */
	public void setDefaultVal(Object defValue) {
        try {
            defaultValue = ((Integer) defValue).intValue();
        }
        catch (NumberFormatException e) { 
            Debug.trace("CommonService", 1, 
                        "Couldn't set default value to {"+ defValue +
                        "} for attribute: " + toString());
            Debug.katch("CommonService", e);
            throw e; 
        }
	}
	
	/**
	 * This method sets the default value for this integer.
	 *
	 * @param value parameter value of type int.
	 * @targets ALL
	 */
	public final void setDefaultValue(int value) {
	    defaultValue = value; 
	}
	
	/**
	 * This method returns the minimum value for this integer.
	 *
	 * @return the minimum value for this integer.
	 * @targets ALL
	 */
	public final int getMinValue() { 
		return (minValue); 
	}
	
	/**
	 * This method returns the minimum value for this integer as a string.
	 *
	 * @return The minimum value for this integer as a string.
	 * @targets ALL
	 */
	public final String getMinValueAsString() {
	    return (Integer.toString(minValue));
	}
    /**
     * This method returns the minimum value for this ZInteger.
     *
     * @return the minimum value for this integer.
     * @targets ALL
     */
    public Object getMinVal() {
        return(new Integer(minValue));
    }
    
    /**
     * This method sets the minimum value for this ZInteger.
     *
     * @param minVal param minVal of type <code>Object</code>
     * @exception NumberFormatException -<code>NumberFormatException</code>
     * @targets ALL
     */
    public void setMinVal(Object minVal) {
        try {
            minValue =  ((Integer) minVal).intValue();
        }
        catch (NumberFormatException e) { 
            Debug.trace("CommonService", 1, 
                        "Couldn't set min value to {"+ minVal +
                        "} for attribute: " + toString());
            Debug.katch("CommonService", e);
            throw e; 
        }		
    }	    

	/**
	 * This method sets the minimum value for this integer.
	 *
	 * @param value parameter value of type int.
	 * @targets ALL
	 */
	public final void setMinValue(int value) {
	    minValue = value; 
	}

	/**
	 * This method sets the minimum value for this integer.
	 *
	 * @param value parameter value of type <code>String</code>
	 * @exception NumberFormatException -<code>NumberFormatException</code>
	 * @targets ALL
	 */
	public void setMinValue(String value) {	
	    // As with the default, an empty or null string keeps the existing minimum.
	    if (value != null && !value.equals("")) {
	        try {
	            minValue = Integer.parseInt(value);
	        }
		    catch (NumberFormatException e) { 
			    Debug.trace("CommonService", 1, 
	                        "Couldn't set min value to {" + value +
		                    "} for attribute: " + toString());
			    Debug.katch("CommonService", e);
		        throw e; 
		    }
	    }
	}

	/**
	 * This method returns the maximum value for this integer.
	 *
	 * @return The maximum value for this integer.
	 * @targets ALL
	 */
	public final int getMaxValue() { 
	    return (maxValue); 
	}

	/**
	 * This method returns the maximum value for this integer as a string.
	 *
	 * @return The maximum value for this integer as a string.
	 * @targets ALL
	 */
	public final String getMaxValueAsString() {
	    return (Integer.toString(maxValue));
	}	

    /**
     * This method returns the maximum value for this ZInteger.
     *
     * @return The maximum value.
     * @targets ALL
     */
    public Object getMaxVal() {
        return(new Integer(maxValue));
    }
    
    /**
     * This method sets the maxiumum value for this ZInteger.
     *
     * @param maxVal param maxVal of type <code>Object</code>
     * @exception NumberFormatException -<code>NumberFormatException</code>
     * @targets ALL
     */
    public void setMaxVal(Object maxVal) {
        try {
            maxValue = ((Integer) maxVal).intValue();
        }
        catch (NumberFormatException e) { 
            Debug.trace("CommonService", 1, 
                        "Couldn't set max value to {"+ maxVal +
                        "} for attribute: " + toString());
            Debug.katch("CommonService", e);
            throw e; 
        }     	    
    }    

	/**
	 * This method sets the maximum value for this integer.
	 *
	 * @param value parameter value of type String.
	 * @exception NumberFormatException -<code>NumberFormatException</code>
	 * @targets ALL
	 */
	public final void setMaxValue(String value) { 
	    if (value != null && !value.equals("")) {
	        try {
	            maxValue = Integer.parseInt(value);
	        }
		    catch (NumberFormatException e) { 
			    Debug.trace("CommonService", 1, 
	                        "Couldn't set max value to {"+ value +
		                    "} for attribute: " + toString());
			    Debug.katch("CommonService", e);
	            throw e; 
		    }
	    }
	}
    	
	/**
	 * This method sets the maximum value for this integer.
	 *
	 * @param value parameter value of type int.
	 * @targets ALL
	 */
	public final void setMaxValue(int value) {
	    maxValue = value; 
	}
	
	/**
	 * This method returns a ZBitSet representation of this integer. Bits are ordered
	 * from the right as 0 to n, for example, a ZInteger with a value of 12 is
	 * represented as 00001100, 2^2 is bit 2 and 2^3 is bit 3 both of which are set.
	 *
	 * @return a ZBitSet representation of this integer.
	 */
	public final ZBitSet getZBitSet() {
		int	   size = 0;
		String	  str = null;
		int		max = maxValue;
		int		cur = currentValue;
		// The bit set is sized by the wider of max and current, so its width stays fixed as the
		// value changes. A negative value gives 32 bits.
		if(max >= cur){
		    str = Integer.toBinaryString(max);
		}else{
		    str = Integer.toBinaryString(cur);		    
		}
		size = str.length();
		ZBitSet bitset = new ZBitSet(size, attrName);
		String binStr = Integer.toBinaryString(cur);
		// The binary string is reversed so that index 0 is the least significant bit, e.g. 12
		// becomes "1100", which is stored as "0011".
		char[] revBinStr = new char[binStr.length()];
		int revCount = binStr.length() - 1;
		for(int i = 0; i < binStr.length(); i++){
		    revBinStr[revCount] = binStr.charAt(i);
		    revCount--;
		}
		bitset.setCurrentValue(new String(revBinStr));

		return (bitset);
	}

	/**
	 * This method determines whether the current value of this integer is valid; that is the 
	 * current value is less than or equal to the max and greater than or equal to the min.
	 *
	 * @return <code>true</code> if the current value of this integer is valid; <code>false</code> otherwise.
	 * @targets ALL
	 */
	public final boolean isValid() {
		boolean	status;

		status = false;
		if ( (currentValue <= maxValue) && (currentValue >= minValue) ) {
			status = true;
		}
		return (status);
	}

	/**
	 * This method determines whether the specified value is valid; that is the 
	 * value is less than or equal to the max and greater than or equal to the min.
	 *
	 * @param value parameter value of type int
	 * @return <code>true</code> if the value is valid; <code>false</code> otherwise.
	 * @targets ALL
	 */
	public final boolean isValid(int value) {
		boolean	status;

		status = false;
		if( (value <= maxValue) && (value >= minValue) ) {
			status = true;
		}
		return (status);
	}

	/**
	 * This method determines whether the current value of this integer is valid; that is the 
	 * current value is less than or equal to the max and greater than or equal to the min.
	 *
	 * @param min parameter min of type String
	 * @param max parameter max of type String
	 * @return <code>true</code> if the current value of this integer is valid; <code>false</code> otherwise.
	 * @targets ALL
	 */
	public final boolean isValid(String min, String max) {
		// The bounds come from the arguments, not from minValue and maxValue. An unparsable bound
		// makes the result false.
		int		value;
		int		minVal;
		int		maxVal;
		boolean	valid;

        valid = false;
		try
		{
    		value = currentValue;
    		minVal = Integer.parseInt(min);
    		maxVal = Integer.parseInt(max);
    		if ( (value <= maxVal) && (value >= minVal) )
    		{
    			valid = true;
    		}
		}
		catch (Exception e)
		{
		    valid = false;
		}
		return (valid);
	}

	/**
	 * This method determines whether this integer is within the specified upper and lower
	 * bounds and returns the outcome in a Boundary object. The state is set to:
	 * <ul>
	 * 		<li> 0 - the current value is within range.
	 * 		<li> 1 - the specified bounds could not be parsed.
	 * 		<li> 2 - upper boundary violation; the value is set to the current value.
	 * 		<li> 3 - lower boundary violation; the value is set to the current value.
	 * </ul>
	 *
	 * @param min parameter min of type String
	 * @param max parameter max of type String
	 * @return a <code>Boundary</code> object
	 * @targets ALL
	 */	
	public final Boundary validateRange(String min, String max) {
		int			value;
		int		    minVal;
		int			maxVal;
		Boundary	bval;

		bval = new Boundary();

		// Bounds are parsed on every call. State 1 covers null or non-numeric min or max.
		try {
    		value = currentValue;
    		minVal = Integer.parseInt(min);
    		maxVal = Integer.parseInt(max);
    		// if the value is not above the max, check the min.
    		if ( value <= maxVal ) {
    			if ( value >= minVal ) {
    				bval.setState(Boundary.SUCCESS);	// within range
    			}
    			else {
    				bval.setState(Boundary.MIN);	// lower boundary violation
    				bval.setValue(Integer.toString(value));
    			}
    		}
    		// we have an upper boundary violation.
            else {
            	bval.setState(Boundary.MAX);
            	bval.setValue(Integer.toString(value));
            }
		} catch (Exception e) {
		    bval.setState(Boundary.FAILED);	// invalid string value
		}
		return (bval);
	}

    /**
	 * This method returns a boolean indicating whether this integer has changed.
	 * It compares the current value of this ZInteger with the old value and
	 * returns the result.
	 *
	 * @return <code>true</code> if this integer has changed; <code>false</code>otherwise
	 * @targets ALL
	 */
	public final boolean hasChanged() {
		boolean	changed;

		changed = false;
		if ( currentValue !=  oldValue) {
			changed = true;
		}
		return (changed);
	}

	/**
	 * This method marks the value in this integer type as changed by setting the old
	 * value to something different from the current value.
	 *
	 * @targets ALL
	 */
	public void setTypeValueHasChanged() {
		// The old value is set to one guaranteed to differ from the current value, so hasChanged
		// returns true afterwards.
		if ( currentValue == 0 )
			oldValue = Integer.MIN_VALUE;
		else
			oldValue = 0;
	}

	public boolean equals(Object attrType) {
		boolean status;
		ZInteger attr;
		
		status = false;
		// An argument that is not a ZInteger fails the cast and yields false rather than an
		// exception.
		try
		{
			attr = (ZInteger) attrType;
			if ( (super.equals(attr)) && 
				(currentValue == attr.getCurrentValue()) &&
				(oldValue == attr.getOldValue())  &&
				(defaultValue == attr.getDefaultValue())  &&
				(minValue == attr.getMinValue()) &&
				(maxValue == attr.getMaxValue()) )
			{
				status = true;
			}
		}
		catch (Exception e)
		{
			status = false;
		}
		
		return (status);
	}
	
	public String getValueForDS() {
	    return(getCurrentValueAsString());
	}
	
	@Override
	public Object clone()
	{
		return (new ZInteger(this));
	}
	
	public StringBuffer toString(StringBuffer buf) {
	    String eol = OperationStatus.LINESEP;

	    buf = super.toString(buf);
	    buf.append("oldValue: ").append(oldValue).append(eol);
	    buf.append("defaultValue: ").append(defaultValue).append(eol);
	    buf.append("minValue: ").append(minValue).append(eol);
	    buf.append("maxValue: ").append(maxValue).append(eol);
	    return buf;
	}
}

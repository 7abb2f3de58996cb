package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

/**
	 *	ZTimeStamp is a wraper for the java Date object which enables them to
	 * work with type checking, for serialising dates for viewing and updating
	 * in the GUI. These values must be within a acceptable range so it includes
	 * min and max values which will verify the date against these min and max
	 * long values.
	 */
public class ZTimeStamp extends ZAnyType 
{
    static final long serialVersionUID = 8200022449269472420L;
    
	/**
	 * All values are milliseconds since the epoch, as used by java.util.Date.
	 */
	protected long currentValue = 0;
	protected long oldValue = 0;
	protected long defaultValue = 0;
	protected long   minValue = Long.MIN_VALUE;
	protected long	maxValue = Long.MAX_VALUE;

	/**
	 *	ZTimeStamp basic constructor which sets the currentValue of this
	 * attribute to the current time.
	 * @param attrName TAG of Attribute name.
	 */
	public ZTimeStamp (
		String    attrName)
	{
        super(attrName);       
		// set default currentValue
		Date    currentTime = new Date();
		// The single-argument constructor stamps the current time, while the two-argument one
		// takes the given time.
		setCurrentValue(currentTime.getTime());
	}

    public ZTimeStamp (
        long      timeInMilliSecs,
        String    attrName)
    {
        super(attrName);       
        currentValue = timeInMilliSecs;
    }
    
    /** copy contructor */
    public ZTimeStamp(
        ZTimeStamp    obj)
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
	 * Returns the current value as a printable String.
	 */
    public final String getCurrentValueAsString()
	{
		Date curTime = new Date(currentValue);
		// The pattern uses the default time zone and "S" prints milliseconds without padding, so 5
		// ms prints as ":5", not ":005".
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy'-'MM'-'dd HH:mm:ss:S");
		return formatter.format(curTime);
    }

	/** 
	 * Returns the current value.
	 */
    public final long getCurrentValue()
    {
        return currentValue;
    }
    
    public final Object getCurrentVal()
    {
        return new Long(currentValue);
    }

	/**
	 * Returns the current day of the week.
	 */
    public final int getCurrentDay()
	{
		Date curTime = new Date(currentValue);
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(curTime);
		return cal.get(GregorianCalendar.DAY_OF_WEEK);
	}

	/**
	 * Returns the current hour of day as an integer.
	 */
    public final int getCurrentHour()
	{
		Date curTime = new Date(currentValue);
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(curTime);
		return cal.get(GregorianCalendar.HOUR_OF_DAY);
	}

	/**
	 *Returns the current minutes as an integer.
	 */
    public final int getCurrentMin()
	{
		Date curTime = new Date(currentValue);
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(curTime);
		return cal.get(GregorianCalendar.MINUTE);
	}

	/**
	 * Returns the current date as a Date object.
	 */
    public final Date getCurrentDate()
	{
		return new Date(currentValue);
	}

	/**
	 * Sets the current value to a specified time from the long format.
	 */
    public final void setCurrentValue(
		long	value)
	{
		currentValue = value;
	}

	/**
	 * Takes a String representation of Date and sets this ZTimeStamp currentValue
	 * to that.
	 */
    public final void setCurrentValue(
		String	value)
	{
		try
		{
            SimpleDateFormat formatter = new SimpleDateFormat ("yyyy'-'MM'-'dd HH:mm:ss:S");
			ParsePosition pos = new ParsePosition(0);
			// Parsing starts at index 0 and stops at the first mismatch, ignoring trailing text; a
			// null result falls back to reading the string as a raw millisecond count.
			Date currentTime = formatter.parse(value, pos);
			if(currentTime != null) {
				currentValue = currentTime.getTime();
			} else {
				// Only NumberFormatException from this fallback is logged and rethrown; a null
				// value throws NullPointerException from the parser, which is not caught.
				currentValue = Long.parseLong(value);
			}
		} catch(NumberFormatException e) {
			Debug.trace("CommonService", 1, 
				"Couldn't set current value to {" + value 
				+"} for attribute: " + toString());
			Debug.katch("CommonService", e);
			throw e;
		}
	}

    public void setCurrentVal(
        Object value)
    {
        try
        {
            // A non-Long argument raises ClassCastException, which this catch does not intercept,
            // so it reaches the caller unlogged.
            currentValue = ((Long) value).longValue();
        } catch(NumberFormatException e) {
            Debug.trace("CommonService", 1, 
                    "Couldn't set current value to {" + value 
                    +"} for attribute: " + toString());
            Debug.katch("CommonService", e);
            throw e;        
        }
    }

	/**
	 * Returns the old value.
	 */
    public final long getOldValue()
    {
        return oldValue;
    }
			   
    public Object getOldVal()
    {
        return new Long(oldValue);
    }

	/**
	 * Returns the string representation of the old value.
	 */
    public final String getOldValueAsString()
	{
		Date oldTime = new Date(oldValue);
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy'-'MM'-'dd HH:mm:ss:S");
		return formatter.format(oldTime);
    }
    
    public final void setOldValue(
        long    value)
    {
        oldValue = value;
    }    
    
    public void setOldVal(
        Object    oldVal)
    {
        try
        {
            oldValue = ((Long) oldVal).longValue(); 
        } catch(NumberFormatException e) {
            Debug.trace("CommonService", 1, 
                    "Couldn't set old value to {" + oldVal
                    +"} for attribute: " + toString());
            Debug.katch("CommonService", e);
            throw e;                
        }
    }

	/**
	 * Sets the old value from a String representation of the old date.
	 */
    public final void setOldValue(
		String	value)
	{
		try
		{
            SimpleDateFormat formatter = new SimpleDateFormat ("yyyy'-'MM'-'dd HH:mm:ss:S");
			ParsePosition pos = new ParsePosition(0);
			Date oldTime = formatter.parse(value, pos);
			// There is no numeric fallback here: an unparseable string leaves oldTime null, and
			// the resulting NullPointerException is not caught by this handler.
			oldValue = oldTime.getTime();
		} catch(NumberFormatException e) {
			Debug.trace("CommonService", 1, 
				"Couldn't set old value to {" + value 
				+"} for attribute: " + toString());
			Debug.katch("CommonService", e);
			throw e;
		}
	}

	/**
	 * Returns the default value.
	 */
    public final long	getDefaultValue()
	{
		return defaultValue;
	}
    
    public  Object    getDefaultVal()
    {
        return new Long(defaultValue);
    }

	/**
	 * Returns the default value as a string.
	 */
    public final String getDefaultValueAsString()
	{
		Date defTime = new Date(defaultValue);
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy'-'MM'-'dd HH:mm:ss:S");
		return formatter.format(defTime);
	}

	/**
	 * Sets the default value. This method is called to set the default value by
	 * a long representing the number of milliseconds that have passed since
	 * January 1, 1970 00:00:00:0.
	 */
    public final void setDefaultValue(
		long	value)
	{
		defaultValue = value;
	}

	/**
	 * Sets the default value from a String holding a long number of
	 * milliseconds. Null or empty is ignored.
	 */
    public final void	setDefaultValue(
		String	value)
	{
		if ((value != null) && !(value.equals("")))
		{
			try {
				// Unlike setCurrentValue(String), this accepts only a millisecond count, not the
				// formatted date pattern.
				defaultValue = Long.parseLong(value);
			} catch(NumberFormatException e) {
				Debug.trace("CommonService", 1, 
					"Couldn't set default value to {" + value 
					+"} for attribute: " + toString());
				Debug.katch("CommonService", e);
				throw e;
			}
		}
	}
	
    public void setDefaultVal(
        Object defValue)
    {     
        try {
            defaultValue = ((Long) defValue).longValue();
        } catch(NumberFormatException e) {
            Debug.trace("CommonService", 1, 
                    "Couldn't set default value to {" + defValue 
                    +"} for attribute: " + toString());
            Debug.katch("CommonService", e);
            throw e;
        }        
    }

	/**
	 * Returns the min value.
	 */
	public final long	getMinValue()
	{
		return minValue;
	}

	/**
	 * Returns the min value as a String representation.
	 */
	public final String	getMinValueAsString()
	{
		Date minTime = new Date(minValue);
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy'-'MM'-'dd HH:mm:ss:S");
		return formatter.format(minTime);
    }
    
    public Object getMinVal()
    {
        return new Long(minValue);
    }
    
    public void setMinVal(
        Object minVal)
    {
        try {
            minValue = ((Long) minVal).longValue();
        } catch(NumberFormatException e) {
            Debug.trace("CommonService", 1, 
                    "Couldn't set min value to {" + minVal 
                    +"} for attribute: " + toString());
            Debug.katch("CommonService", e);
            throw e;
        }        
    }

	/**
	 * Sets the min value. Being that it is a date, the min can be set by a long
	 * value that can be passed in.
	 */
    public final void setMinValue(
		long	value)
	{
		minValue = value;
	}

	/**
	 * Sets the min value.
	 */
    public void setMinValue(
		String	value)
	{
		if ((value != null) && !(value.equals("")))
		{
			try
			{
				// A millisecond count is expected; a formatted date string fails to parse and is
				// rethrown after logging.
				minValue = Long.parseLong(value);
			} catch(NumberFormatException e) {
				Debug.trace("CommonService", 1, 
					"Couldn't set min value to {" + value 
					+"} for attribute: " + toString());
				Debug.katch("CommonService", e);
				throw e;
			}
		}
	}

	/**
	 * Returns the maximum value.
	 */
	public final long	getMaxValue()
	{
		return maxValue;
	}

	/**
	 * Returns the value of the maximum as a String representation.
	 */
	public final String	getMaxValueAsString()
	{
		Date maxTime = new Date(maxValue);
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy'-'MM'-'dd HH:mm:ss:S");
		return formatter.format(maxTime);
    }
    
    public Object getMaxVal()
    {
        return new Long(maxValue);
    }
    
    public void setMaxVal(
        Object maxVal)
    {
        try {
            maxValue = ((Long) maxVal).longValue();
        } catch(NumberFormatException e) {
            Debug.trace("CommonService", 1, 
                    "Couldn't set max value to {" + maxVal 
                    +"} for attribute: " + toString());
            Debug.katch("CommonService", e);
            throw e;
        }        
    }

    public final void setMaxValue(
        long    value)
    {
        maxValue = value;
    }

	/**
	 * Set the maximum value. This value will be passed in as a String
	 * holding a long.
	 */
    public final void setMaxValue(
        String    value)
    {
        if (value != null && !value.equals(""))
        {
            try
            {
                maxValue = Long.parseLong(value);
            } catch(NumberFormatException e) {
                Debug.trace("CommonService", 1, 
                                   "Couldn't set max value to {" + value 
                                +"} for attribute: " + toString());
                Debug.katch("CommonService", e);
                throw e;
            }
        }
    }

	// ==================== END OF GETTER METHODS ====================

	/**
	 * This method indicates whether the time is within the desired range.
	 */
    public final boolean isValid()
	{
		// return true if in valid range of numbers
		boolean status = false;

		// Both bounds are inclusive; the Long.MIN_VALUE and Long.MAX_VALUE defaults accept any
		// timestamp.
		if(currentValue <= maxValue
		   && currentValue >= minValue)
		{
			status = true;
		}

		return status;

	}

	/**
	 * Tells if a long passed in is within the acceptable range.
	 */
    public final boolean isValid(
		long	value)
	{
		boolean status = false;

		if ((value <= maxValue) && (value >= minValue)) {
			status = true;
        }

		return status;
	}

	/**
	 * Tells if a date String representation is within the acceptable range.
	 */
    public final boolean isValid(
		String	value)
	{
		boolean status = false;

        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy'-'MM'-'dd HH:mm:ss:S");
		ParsePosition pos = new ParsePosition(0);
		Date currentTime = formatter.parse(value, pos);
		// An unparseable string makes parse return null, which is reported as invalid.
		if (currentTime == null) {
			return false;
		}
		long curTimeAsLong = currentTime.getTime();

		status = this.isValid(curTimeAsLong);

		return status;
	}

	/**
	 * Tells if string is within a specified range. Attribute's min and max are
	 * not modified and remain unchanged.  Long numbers are passed in in String
	 * form.
	 * @param min boundary.
	 * @param max boundary.
	 */
    public final boolean isValid(
		String	min,
		String	max)
	{
		boolean  valid   = false;

		// Bounds are millisecond counts; a null or non-numeric bound makes the result false rather
		// than throwing.
		try {
			long value = currentValue;
			long minVal = Long.parseLong(min);
			long maxVal = Long.parseLong(max);

			if(value <= maxVal
			   && value >= minVal)
			{
				valid = true;
			}
        } catch(Exception e) {
			valid = false;
		}

		return valid;
	}

    /* validateRange */
    public final Boundary validateRange(
		String	min,
		String	max)
	{
		Boundary bval = new Boundary();

		try {
			long value = currentValue;
			long minVal = Long.parseLong(min);
			long maxVal = Long.parseLong(max);

			// Uses the same state codes as the string type: 0 in range, 1 bad bound, 2 above max,
			// 3 below min, with the raw millisecond value recorded for 2 and 3.
			if(value <= maxVal)
			{
				if(value >= minVal)
				{
					bval.setState(Boundary.SUCCESS);
				} else {
					bval.setState(Boundary.MIN);
					bval.setValue(Long.toString(value));
				}
			} else {
				bval.setState(Boundary.MAX);
				bval.setValue(Long.toString(value));
			}
		} catch(Exception e) {
			bval.setState(Boundary.FAILED);
		}

		return bval;
	}

	/**
	 * Verifies if attribute was modified.
	 */
    public final boolean hasChanged()
	{
		boolean changed = false;

		if(currentValue != oldValue) {
			changed = true;
        }

		return changed;
    }
       
    /*
     * Sets the old value to something different from the current value so
     * the attribute reports a change.
     */    
    public void setTypeValueHasChanged()
    {
        // Long.MIN_VALUE is used for a zero current value so the old value always differs, making
        // hasChanged() true.
        if(currentValue == 0) {
            oldValue = Long.MIN_VALUE;
        }
        else {
            oldValue = 0;
        }
    }

	/**
	 * Compare this attribute and another object of the same class.
	 */
    public boolean equals(
		Object	attrType)
	{
		boolean status = false;

		try
		{
			ZTimeStamp attr = (ZTimeStamp)attrType;
			if ( super.equals(attr)  
				 &&	(currentValue == attr.getCurrentValue())
				 &&	(oldValue == attr.getOldValue())
				 &&	(defaultValue == attr.getDefaultValue())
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
	 * Returns the current value as a decimal string for the data store.
	 */
	public String getValueForDS() {
		return Long.toString(currentValue);
	}

	/**
	 * Returns a copy of this object.
	 */
	public Object	clone()
	{
		return new ZTimeStamp(this);
	}

	/**
	 * toString concatenates string representation of attribute's variable
	 */
	public StringBuffer toString(
        StringBuffer    buf)
	{
		String eol = OperationStatus.LINESEP;
        
        buf = super.toString(buf);
		// Only the old value is shown as a formatted date; default, min and max are printed as raw
		// millisecond counts.
		buf.append("oldValue: ").append(getOldValueAsString()).append(eol);
		buf.append("defaultValue: ").append(defaultValue).append(eol);
		buf.append("minValue: ").append(minValue).append(eol);
		buf.append("maxValue: ").append(maxValue).append(eol);
        
		return buf;
	}
}

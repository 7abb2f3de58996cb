package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.Debug;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.util.GregorianCalendar;

/**
 * Class is used when a attribute of type ZbinaryDateAndTime is required.
 * 
 */
public class ZBinaryDateAndTime extends ZDateAndTime
{
	static final long serialVersionUID = 6552343187229423996L;

	/**
	 * ZBinaryDateAndTime
	 * 
	 * @param attrName  - the attribute name
	 */
	public ZBinaryDateAndTime(String attrName)
	{
		super(attrName);
	}

	/**
	 * ZBinaryDateAndTime
	 * 
	 * @param obj  -  the instance to copy
	 */
	public ZBinaryDateAndTime(ZBinaryDateAndTime obj)
	{
		super(obj);
		formattedDate = obj.formattedDate;
	}

	/**
	 * getCurrentValue
	 * 
	 * @return String
	 */
	public String getCurrentValue()
	{
		// Stays null until a 16-character value is accepted, so callers get "" rather than null.
		if (formattedDate == null)
		{
			return "";
		}
		return formattedDate;
	}	
	
	/**
	 * getCurrentValueAsString
	 * 
	 * @return String
	 */
	public String getCurrentValueAsString()
	{
		return getCurrentValue();
	}

	/**
	 * getValueForNWS
	 * 
	 * @return String
	 */
	public String getValueForNWS()
	{
		// Returns the raw stored value, not the formatted date the other getters return.
		return currentValue;
	}
	
	/**
	 * getDefaultVal
	 * 
	 * @return Object
	 */
	public Object getDefaultVal()
	{
		// The default, old and current getters all return the same formatted current date.
		return getCurrentValue();
	}
	
	/**
	 * getDefaultValue
	 * 
	 * @return String
	 */
	public String getDefaultValue()
	{
		return getCurrentValue();
	}

	/**
	 * getOldValueAsString
	 * 
	 * @return String
	 */
	public String getOldValueAsString()
	{
		return getCurrentValue();
	}

	/**
	 * getOldVal
	 * 
	 * @return Object
	 */
	public Object getOldVal()
	{
		return getCurrentValue();
	}

	/**
	 * getOldValue
	 * 
	 * @return String
	 */
	public String getOldValue()
	{
		return getCurrentValue();
	}

	/**
	 * setCurrentValue
	 * 
	 * @param value  - the raw 16 byte date and time value
	 */
	public void setCurrentValue(String value)
	{
		// Values that are null or not exactly 16 characters are ignored, keeping the previous
		// value and formatted date.
		if (value == null || value.length() != 16)
		{
			return;
		}
		super.setCurrentValue(value);
		formattedDate = getFormattedDate();
	}
	
	/**
	 * getFormattedDate
	 * 
	 * @return String
	 */
	private String getFormattedDate()
	{
		try
		{
			// ISO8859_1 maps each char to one byte, so the 16 chars give 16 raw bytes.
			byte[] byteVal = currentValue.getBytes("ISO8859_1");
			// A zero first byte marks an unset date and formats as an empty string.
			if ( byteVal.length == 0 || byteVal[0] == 0 )
			{  // no date is set
				return "";
			}
			// Year is two bytes, high first: 0x07 0xD0 gives 2000.
			short year = (short)((byteVal[0]&0xFF) << 8);
			year |= (byteVal[1]&0xFF);
			int month = (int)byteVal[2]&0xFF;
			int day = (int)byteVal[3]&0xFF;
			int hour = (int)byteVal[4]&0xFF;
			int min = (int)byteVal[5]&0xFF;
			int sec = (int)byteVal[6]&0xFF;
			
			// The month byte is 1-based while the calendar wants 0-based; the calendar is lenient,
			// so out-of-range fields roll over.
			GregorianCalendar gc = new GregorianCalendar(year, (month-1), day, hour, min, sec);
			// Output uses the default locale and time zone, so the same bytes can format
			// differently on other hosts.
			return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(gc.getTime());
		}
		catch (UnsupportedEncodingException usee)
		{
			Debug.trace("CommonService", 1,"ISO8859_1 character encoding is not supported.");
		}
		return "";
	}
	
    /**
     * clone
     * 
     * @return Object
     */
    public Object clone()
	{
		return new ZBinaryDateAndTime(this);
	}

	String formattedDate = null;
}

package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.Debug;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Timestamp held as milliseconds since the epoch.
 */
public class ZSimpleTimeStamp extends ZSimpleType
{
    static final long serialVersionUID = 638664126395866078L;

   // \brief Construct the timestamp with the current time
    public ZSimpleTimeStamp(String attrName)
    {
        super(attrName);
        // The single-argument constructor stamps the time of construction; the other constructors
        // copy or take an explicit value.
        setCurrentValue(new Date().getTime());
    }

	// \brief Construct the timestamp and store the value.
    public ZSimpleTimeStamp(long timeInMilliSecs, String attrName)
    {
        super(attrName);
        this.currentValue = timeInMilliSecs;
    }
    // \brief Copy Constructor
    public ZSimpleTimeStamp(ZSimpleTimeStamp obj)
    {
        super(obj.getAttrName());
        this.currentValue = obj.getCurrentValue();
    }

	 // \brief Get the value as a string.
    public final String getCurrentValueAsString()
    {
        Date curTime = new Date(currentValue);
		// Uses the default time zone, so the text depends on the JVM setting; for example 0 ms
		// shows as 1970-01-01 00:00:00 only under UTC.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy'-'MM'-'dd HH:mm:ss");
        return formatter.format(curTime);
    }

    // \brief Get the value.
    public final long getCurrentValue()
    {
        return (this.currentValue);
    }

    // \brief Set the value from an Long
    public final void setCurrentValue(long value)
    {
        this.currentValue = value;
    }

   // \brief Set the value from a string, either a formatted date or milliseconds
    public final void setCurrentValue(String value)
    {
        try
        {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy'-'MM'-'dd HH:mm:ss");
            ParsePosition pos = new ParsePosition(0);

            // The formatted date is tried first; if it fails to parse, the text is read as raw
            // milliseconds, for example "1000". A null value makes parse throw an exception that
            // is not caught here.
            Date currentTime = formatter.parse(value, pos);
			// A prefix match is enough: the text after a valid date is ignored.
			if(currentTime != null)
			{
				this.currentValue = currentTime.getTime();
			}
			else
			{
				this.currentValue = Long.parseLong(value);
			}
        }
        catch (NumberFormatException e)
        {
            Debug.trace("CommonService", 1, "Couldn't set current value to {"+value+"} for attribute: "+this.toString());
            Debug.katch("CommonService", e);

            throw e;
        }
    }

  // \brief Compare for equality, which means equality of both type, attrName, and
    // value. Note that type equality means equal class as determined by
    // instanceOf operator
    public boolean equals(Object attrType)
    {
        boolean status = false;
        try
        {
            ZSimpleTimeStamp attr = (ZSimpleTimeStamp)attrType;
            if (super.equals(attr) &&
                (this.currentValue == attr.getCurrentValue()))
            {
                status = true;
            }
        }
        catch(Exception e)
        {
            status = false;
        }
        return(status);
    }

   // \brief Get the value for this ZSimpleTimeStamp to be used by DataService.
    public String getValueForDS()
    {
        return Long.toString(this.currentValue);
    }

	 // \brief Make clone
    public Object clone()
    {
        ZSimpleTimeStamp newObj =  new ZSimpleTimeStamp(this);
        return(newObj);
    }

    protected long currentValue = 0L;
}

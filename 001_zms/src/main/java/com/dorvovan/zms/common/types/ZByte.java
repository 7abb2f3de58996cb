package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;

/**
 * Type byte attribute definition.
 * 
 */
public class ZByte
extends ZAnyType
{
	/**
    * Create new instance of object with specified attribute name.
    *
    * @param   attrName  attribute name
    *
    */
	public ZByte( String attrName )
	{
		super( attrName );
	}
   
	/**
    * Create a copy of the attribute type.
    * 
    * @param   obj  attribute type
    * 
    */
	public ZByte( ZByte obj )
	{
		super( obj.getAttrName() );
        currentValue = obj.getCurrentValue();
        oldValue     = obj.getOldValue();
        defaultValue = obj.getDefaultValue();
        minValue     = obj.getMinValue();
        maxValue     = obj.getMaxValue();
	}
   
	/**
	 * Determine if value has changed.
	 *
	 * @return  True if currentValue != oldValue.
	 */
	public final boolean hasChanged()
	{
		boolean changed = false;

        if ( currentValue != oldValue )
        {
 			changed = true;
		}
		return changed;
	}

	/**
	 * Change the old value to indicate that a change has occurred.
	 */
	public void setTypeValueHasChanged()
	{
		// Make sure old value is different than current.
        if (currentValue == (byte)0)
        {
            // Byte.MIN_VALUE, which can never equal 0, guarantees the old value differs from the
            // current one. hasChanged() is then true.
            oldValue = (byte)-0x80;
        }
		else
		{
      		// Any nonzero current value differs from 0, so hasChanged() becomes true.
      		oldValue = (byte)0;
		}
	}
   
	/**
    * Get the attribute's current value.
    * 
    * @return  current value
    * 
    */
	public final byte getCurrentValue()
	{
		return currentValue; 
	}

    /**
    * Get the current value as a string.
    *  
    * @return   current value
    * 
    */
	public final String getCurrentValueAsString()
	{
		return Byte.toString( currentValue ); 
	}
   
	/**
    * Get the current value as an object.
    * 
    */
	public final Object getCurrentVal()
	{
		return new Byte( currentValue );
	}
   
	/**
    * Set the attribute's current value.
    * 
    * @param   value  current value
    * 
    */
	public final void setCurrentValue( byte value )
	{
		currentValue = value;
	}
   
	/**
    * Set current value from a string representation of value.
    * 
    * @param   value  string representation of value
    * 
    */
	public final void setCurrentValue( String value )
	{
		// Null or empty text leaves the current value unchanged instead of zeroing it.
		if ( ( value != null ) && ! value.equals("") )
        {
            try
            {
                // Accepts decimal text in -128..127 only. For example, "200" or "0x10" throws
                // NumberFormatException, which is logged and then rethrown.
                currentValue = Byte.parseByte( value );
            }
            catch ( NumberFormatException e )
            {
                Debug.katch("CommonService", e);
                throw e;
            }
        }
	}
   
	/**
    * Set the current value.
    * 
    * @param   value  current value as an object
    *
    */
	public void setCurrentVal( Object value )
	{
        try
        {
            // A null argument throws NullPointerException and a non-Byte argument throws
            // ClassCastException. Neither is a NumberFormatException, so both escape without being
            // logged.
            currentValue = ((Byte) value).byteValue();
        }
        catch ( NumberFormatException e )
        {
            Debug.katch("CommonService", e);
            throw e;
        }
	}
   
	/**
    * Get the old value.
    * 
    * @return  old value
    *
    */
	public final byte getOldValue()
	{
		return oldValue; 
	}
   
	/**
    * Get the old value as an object.
    * 
    * @return  old value
    *
    */
	public Object getOldVal()
	{
		return new Byte( oldValue );
	}
   
	/**
    * Get the old value as a string.
    * 
    * @return  old value
    *
    */
	public final String getOldValueAsString()
	{
   		return Byte.toString( oldValue );
	}
   
	/**
    * Set the old value.
    * 
    * @param  value  old value
    *
    */
	public final void setOldValue( byte value )
	{
		oldValue = value;
	}
   
	/**
    * Set the old value.
    * 
    * @param   value  old value as a string
    *
    */
	public final void setOldValue( String value )
	{
		if ( ( value != null ) && ! value.equals("") )
        {
            try
            {
                // Same rule as setCurrentValue(String): decimal -128..127. Out-of-range text is
                // logged and rethrown, and the old value is left untouched.
                oldValue = Byte.parseByte( value );
            }
            catch ( NumberFormatException e )
            {
                Debug.katch("CommonService", e);
                throw e;
            }
        }
	}
   
	/**
    * Set the old value.
    * 
    * @param   oldVal  old value as an object
    *
    */
	public void setOldVal( Object oldVal )
	{
   		try
        {
            oldValue = ((Byte) oldVal).byteValue();
        }
        catch ( NumberFormatException e )
        {
            Debug.katch("CommonService", e);
            throw e;
        }
	}
   
	/**
    * Get the default value.
    * 
    * @return  default value
    *
    */
	public final byte getDefaultValue()
	{
   		return defaultValue;
	}

	/**
    * Get the default value as an object.
    * 
    * @return  default value
    *
    */
	public Object getDefaultVal()
	{
		return new Byte( defaultValue );
	}

	/**
    * Get the default value as a string.
    * 
    * @return  default value as a string
    *
    */
	public final String getDefaultValueAsString()
	{
   		return Byte.toString( defaultValue );
	}
   
	/**
    * Set the default value.
    * 
    * @param   value  default value
    *
    */
	public final void setDefaultValue( byte value )
	{
		defaultValue = value;
	}
   
	/**
    * Set the default value.
    * 
    * @param   value  default value as string
    *
    */
	public final void setDefaultValue( String value )
	{
		if ( ( value != null ) && ! value.equals("") )
        {
            try
            {
                // On a parse failure, the trace that names this attribute is written before the
                // exception is rethrown.
                defaultValue = Byte.parseByte( value );
            }
            catch ( NumberFormatException e )
            {
                Debug.trace("CommonService", 1, 
                            "Couldn't set default value to {"+value+"} for attribute: " + this.toString());
                Debug.katch("CommonService", e);
                throw e;
            }
        }
	}
   
	/**
    * Set the default value.
    * 
    * @param   defValue  default value as an object
    *
    */
	public void setDefaultVal( Object defValue )
	{
		// A null argument is ignored here, unlike the other object setters in this class, which
		// would throw.
		if ( defValue != null )
        {
            try
            {
                defaultValue = ((Byte) defValue).byteValue();
            }
            catch ( NumberFormatException e )
            {
                Debug.trace("CommonService", 1, 
                            "Couldn't set default value to {"+defValue+"} for attribute: " + this.toString());
                Debug.katch("CommonService", e);
                throw e;
            }
        }
	}
   
	/**
    * Get the minimum value.
    * 
    * @return  minimum value
    *
    */
	public final byte getMinValue()
	{
		return minValue;
	}
   
	/**
    * Get the minimum value as a string.
    * 
    * @return  minimum value as a string
    *
    */
	public final String getMinValueAsString()
	{
   		return Byte.toString( minValue );
	}
   
	/**
    * Get the minimum value as an object.
    * 
    * @return  minimum value
    *
    */
	public Object getMinVal()
	{
		return new Byte( minValue );
	}
   
	/**
    * Set the minimum value.
    * 
    * @param   minVal  minimum value as an object
    *
    */
	public void setMinVal( Object minVal )
	{
        try
        {
            minValue = ((Byte) minVal).byteValue();
        }
        catch ( NumberFormatException e )
        {
            Debug.trace("CommonService", 1, 
                        "Couldn't set min value to {"+minVal+"} for attribute: " + this.toString());
            Debug.katch("CommonService", e);
            throw e;
        }
	}
   
	/**
    * Set the minimum value.
    * 
    * @param   value  minimum value 
    *
    */
	public final void setMinValue( byte value )
	{
		minValue = value;
	}
    
	/**
    * Set the minimum value.
    * 
    * @param   value  minimum value as string
    *
    */
	public void setMinValue( String value )
	{
		if ( ( value != null ) && ! value.equals("") )
        {
            try
            {
                // A parse failure leaves minValue unchanged. It is logged and rethrown.
                minValue = Byte.parseByte( value );
            }
            catch ( NumberFormatException e )
            {
                Debug.trace("CommonService", 1, 
                            "Couldn't set min value to {"+value+"} for attribute: " + this.toString());
                Debug.katch("CommonService", e);
                throw e;
            }
        }
	}
   
	/**
    * Get the maximum value.
    * 
    * @return  maximum value
    *
    */
	public final byte getMaxValue()
	{
		return maxValue;
	}
   
	/**
    * Get the maximum value as a string.
    * 
    * @return  maximum value as a string
    *
    */
	public final String getMaxValueAsString()
	{
   		return Byte.toString( maxValue );
	}
   
	/**
    * Get the maximum value as an object.
    * 
    * @return  maximum value
    *
    */
	public Object getMaxVal()
	{
		return new Byte( maxValue );
	}
   
	/**
    * Set the maximum value.
    * 
    * @param   maxVal  maximum value as an object
    *
    */
	public void setMaxVal( Object maxVal )
	{
        try
        {
            maxValue = ((Byte) maxVal).byteValue();
        }
        catch ( NumberFormatException e )
        {
            Debug.trace("CommonService", 1, 
                        "Couldn't set max value to {"+maxVal+"} for attribute: " + this.toString());
            Debug.katch("CommonService", e);
            throw e;
        }
	}
   
	/**
    * Set the maximum value.
    * 
    * @param   value  maximum value
    *
    */
	public final void setMaxValue( byte value )
	{
		maxValue = value;
	}
   
	/**
    * Set the maximum value.
    * 
    * @param   value  maximum value as string
    *
    */
	public final void setMaxValue( String value )
	{
		if ( ( value != null ) && !value.equals("") )
        {
            try
            {
                // A parse failure leaves maxValue unchanged. It is logged and rethrown.
                maxValue = Byte.parseByte( value );
            }
            catch ( NumberFormatException e )
            {
                Debug.trace("CommonService", 1, 
                            "Couldn't set max value to {"+value+"} for attribute: " + this.toString());
                Debug.katch("CommonService", e);
                throw e;
            }
        }
	}
   
	/**
	 * Check that the current value is in the valid range.
	 * 
	 * @return	True if current value is valid.
	 */
	public final boolean isValid()
	{
		boolean status = false;

        // Both bounds are inclusive. With the defaults of -128 and 127, every byte is valid.
        if ( (currentValue <= maxValue) && (currentValue >= minValue) )
        {
   			status = true;
        }
        return status;
	}
   
	/**
	 * Check that value is in the valid range.
	 * 
	 * @param   value  Value to check against valid range
	 * 
	 * @return	True if value is valid.
	 */
	public final boolean isValid( byte value )
	{
		boolean status = false;

		// Checks the argument, not the current value, against the stored bounds, which are
		// inclusive.
		if ( (value <= maxValue) && (value >= minValue) )
		{
			status = true;
		}
		return status;
	}
   
	/**
	 * Check that a value is in the valid range.
	 * 
	 * @param   min		Minimum range value.
	 * @param	max 	Maximum range value.
	 * 
	 * @return	True if value is valid.
	 */
	public final boolean isValid( String min, String max )
	{
		//--------------------------------------------------------------------
		// An error can occur during the conversion of the string range
		// values passed in.  If this happens a false is returned which
		// means the error will be handled and proper boundary values will
		// be set in the manager.  This false does not represent an invalid
		// attribute value.
		
		boolean valid = false;
		
		try
		{
			byte value  = currentValue;  // Bypass primative type methods.
			// Here the range comes from the arguments, not from the stored minValue and maxValue.
			// For example, min "10" and max "20" with a current value of 15 returns true.
			byte minVal = Byte.parseByte( min );
			byte maxVal = Byte.parseByte( max );
			
			if ( (value <= maxVal) && (value >= minVal) ) 
			{
				valid = true;
			}
		}
		catch ( Exception e )
		{
			// A null, empty or out-of-byte-range bound lands here and returns false. It does not
			// mean the value itself is out of range.
			valid = false;
		}
		
		return valid;
	}
   
	/**
	 * Verify that the current value is within the minimum and
	 * 		   maximum values return a boundary object with the
	 * 		   appropriate boundary state.
	 * 
	 * @param   min		Minimum range value.
	 * @param	max 	Maximum range value.
	 * 
	 * @return	Boundary object with the range state and, when out of
	 * 			range, the current value.
	 */
	public final Boundary validateRange( String min, String max )
	{
		//--------------------------------------------------------------------
		// An error can occur during the conversion of the string range
		// values passed in.  If this happens the invalid data state is
		// returned which means the error will be handled and proper
		// boundary values will be set in the manager.  This state does not
		// represent an invalid attribute value.
		
		Boundary bval = new Boundary();
		
	    try
	    {
			byte value  = currentValue;  // Bypass primative type methods.
			// As in isValid(String, String), the stored bounds are ignored in favour of the parsed
			// arguments.
			byte minVal = Byte.parseByte( min );
			byte maxVal = Byte.parseByte( max );
			
	    	// Check for boundary conditions: 0 normal, 3 too low, 2 too high.
        
	    	if ( value <= maxVal )
	    	{
	    		// The upper bound is tested first. If min is greater than max, a value above max
	    		// reports state 2 even though it is also below min.
	    		if ( value >= minVal )
	    		{
	    			bval.setState( Boundary.SUCCESS );
	    		}
	    		else
	    		{
	    			bval.setState( Boundary.MIN );
	    			// The offending value is returned as decimal text so the caller can report it.
	    			// For example, a current value of 5 with min "10" gives state 3 with value
	    			// "5".
	    			bval.setValue( Byte.toString( value ) );
	    		}
	    	}
	    	else
	    	{
	    		bval.setState( Boundary.MAX );
	    		bval.setValue( Byte.toString( value ) );
	    	}
	    }
	    catch ( Exception e )
	    {
	    	// State 1: range values could not be parsed.
	    	bval.setState( Boundary.FAILED );
	    }
		
		return bval;
	}
   
	/**
    * Determine if specified attribute is functionally the same as
    * the current attribute type.
    * 
    * @param   attrType  attribute type to compare
    * 
    */
	public boolean equals( Object attrType )
	{
		boolean status = false;
      
		try
        {
		 	ZByte attr = (ZByte) attrType;
         
		 	// Compare super class attributes first.
		 	if ( super.equals( attr ) )
            {
		 		// All five byte fields must match in addition to the superclass state. A non-ZByte
		 		// or null argument ends in the catch and yields false.
		 		if ( (currentValue == attr.getCurrentValue())
				  && (oldValue     == attr.getOldValue()    )
				  && (defaultValue == attr.getDefaultValue())
				  && (minValue     == attr.getMinValue()    )
				  && (maxValue     == attr.getMaxValue()    ) )
				{
					status = true;
				}            
            }
        }
		catch ( Exception e )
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
    * Clone the current attribute type
    * 
    * @return   object Clone of this object
    */
	public Object clone()
	{
		// Cloning uses the copy constructor, so the result is always exactly a ZByte.
		return new ZByte( this );
	}

    /**
    * Converts the contents of this object to a string.  This will produce
    * similar results to <code>toString()</code> but will allow a StringBuffer
    * to be passed in and appended to.
    * 
	* @param buf The StringBuffer to append to.
	* @return StringBuffer A reference to the contents of the created
    * 			 StringBuffer.
    * @see java.lang.Object#toString()
    */
	public StringBuffer toString( StringBuffer buf )
	{
        String eol = OperationStatus.LINESEP;

        // The superclass text comes first, and the byte fields are appended after it, one per
        // line.
        buf = super.toString( buf );

		
		buf.append("oldValue: ").append( oldValue ).append( eol );
		buf.append("defaultValue: ").append( defaultValue ).append( eol );
		buf.append("minValue: ").append( minValue ).append( eol );
		buf.append("maxValue: ").append( maxValue ).append( eol );

		return buf;
	}
   
	/**
    * Current attribute value.
    */
	protected byte currentValue = 0;

	/**
    * Old attribute value.
    */
	protected byte oldValue = 0;
   
	/**
    * Default attribute value.
    */
	protected byte defaultValue = 0;
   
	/**
    * Minimum setable attribute value.
    */
	protected byte minValue = Byte.MIN_VALUE;
   
	/**
    * Maximum setable attribute value.
    */
	protected byte maxValue = Byte.MAX_VALUE;
   
	// serial version UID needed for serialization
	static final long serialVersionUID = -1741575769847529799L;
};

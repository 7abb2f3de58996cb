package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;

/**
 * Type double attribute definition.
 * 
 */
public class ZDouble
    extends ZAnyType
{
    /**
    * Create new instance of object with specified attribute name.
    *
    * @param   attrName  attribute name
    *
    */
    public ZDouble( String attrName )
    {
        super( attrName );
    }

    /**
    * Create a copy of the attribute type.
    * 
    * @param   obj  attribute type
    * 
    */
    public ZDouble( ZDouble obj )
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
        if ( currentValue == 0.0 )
        {
            // Double.MIN_VALUE is the smallest positive double, not zero. Because it is never
            // equal to 0.0, hasChanged() becomes true.
            oldValue = Double.MIN_VALUE;
        }
        else
        {
            // Any nonzero current value differs from 0.0, so hasChanged() is true after this.
            oldValue = 0.0;
        }
    }

    /**
    * Get the attribute's current value.
    * 
    * @return  current value
    * 
    */
    public final double getCurrentValue()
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
        return Double.toString( currentValue );
    }

    /**
    * Get the current value as an object.
    * 
    */
    public final Object getCurrentVal()
    {
        return new Double( currentValue );
    }

    /**
    * Set the attribute's current value.
    * 
    * @param   value  current value
    * 
    */
    public final void setCurrentValue( double value )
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
        if ( ( value != null ) && !value.equals( "" ) )
        {
            // Only a lowercase "0x" prefix selects hex parsing. "0X1F" goes to Double.parseDouble
            // and is rejected there.
            if ( value.startsWith( "0x" ) )
            {
                String str = value.substring( 2 );

                try
                {
                    // More than 15 hex digits does not fit a signed long; parse the tail separately.
                    if ( str.length() > 15 )
                    {
                        String str1 = str.substring( 0, 15 );
                        // At most 15 hex digits, or 60 bits, are parsed as a long so that the
                        // result stays within the positive long range.
                        long lval = Long.parseLong( str1, 16 );

                        // The leading 15 digits are scaled by 16, and the remaining digits are
                        // added as an int. For example, "0x" followed by sixteen "1"s gives
                        // 0x111111111111111 * 16 + 1.
                        currentValue = ((double) lval) * 16.0
                                + (double) Integer.parseInt( str.substring( 15 ), 16 );
                    }
                    else
                    {
                        // Hex of 15 digits or fewer goes through a long, which is converted to
                        // decimal text and then to a double. For example, "0xff" gives 255.0.
                        currentValue = Double.parseDouble( Long.toString( Long
                                .parseLong( str, 16 ) ) );
                    }
                }
                catch ( NumberFormatException e )
                {
                    Debug.trace("CommonService", 1, 
                                "Couldn't set current value to {"+value+"} for attribute: " + this.toString());
                    Debug.katch("CommonService", e);
                    throw e;
                }
            }
            else
            {
                try
                {
                    // Accepts any Java floating-point literal, including "NaN", "Infinity" and
                    // exponent forms such as "1e3".
                    currentValue = Double.parseDouble( value );
                }
                catch ( NumberFormatException e )
                {
                    Debug.trace("CommonService", 1, 
                                "Couldn't set current value to {"+value+"} for attribute: " + this.toString());
                    Debug.katch("CommonService", e);
                    throw e;
                }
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
            // A null or non-Double argument throws an unchecked exception that is not a
            // NumberFormatException, so it escapes without a trace.
            currentValue = ( (Double) value ).doubleValue();
        }
        catch ( NumberFormatException e )
        {
            Debug.trace("CommonService", 1, 
                        "Couldn't set current value to {"+value+"} for attribute: " + this.toString());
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
    public final double getOldValue()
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
        return new Double( oldValue );
    }

    /**
    * Get the old value as a string.
    * 
    * @return  old value
    *
    */
    public final String getOldValueAsString()
    {
        return Double.toString( oldValue );
    }

    /**
    * Set the old value.
    * 
    * @param  value  old value
    *
    */
    public final void setOldValue( double value )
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
        if ( ( value != null ) && !value.equals( "" ) )
        {
            try
            {
                // Unlike setCurrentValue(String), this has no hex branch, so "0x10" fails here and
                // is rethrown.
                oldValue = Double.parseDouble( value );
            }
            catch ( NumberFormatException e )
            {
                Debug.trace("CommonService", 1, 
                            "Couldn't set old value to {"+value+"} for attribute: " + this.toString());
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
            oldValue = ( (Double) oldVal ).doubleValue();
        }
        catch ( NumberFormatException e )
        {
            Debug.trace("CommonService", 1, 
                        "Couldn't set old value to {"+oldVal+"} for attribute: " + this.toString());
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
    public final double getDefaultValue()
    {
        return defaultValue;
    }

    /**
    * Get the default value as a string.
    * 
    * @return  default value as a string
    *
    */
    public final String getDefaultValueAsString()
    {
        return Double.toString( defaultValue );
    }

    /**
    * Get the default value as an object.
    * 
    * @return  default value
    *
    */
    public Object getDefaultVal()
    {
        return new Double( defaultValue );
    }

    /**
    * Set the default value.
    * 
    * @param   value  default value
    *
    */
    public final void setDefaultValue( double value )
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
        if ( ( value != null ) && !value.equals( "" ) )
        {
            try
            {
                // Decimal or floating-point literal only, with no hex support. Null or empty keeps
                // the current default.
                defaultValue = Double.parseDouble( value );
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
        try
        {
            defaultValue = ( (Double) defValue ).doubleValue();
        }
        catch ( NumberFormatException e )
        {
            Debug.trace("CommonService", 1, 
                        "Couldn't set default value to {"+defValue+"} for attribute: " + this.toString());
            Debug.katch("CommonService", e);
            throw e;
        }
    }
   
    /**
    * Get the minimum value.
    * 
    * @return  minimum value
    *
    */
    public final double getMinValue()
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
        return Double.toString( minValue );
    }

    /**
    * Get the minimum value as an object.
    * 
    * @return  minimum value
    *
    */
    public Object getMinVal()
    {
        return new Double( minValue );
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
            minValue = ( (Double) minVal ).doubleValue();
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
    public final void setMinValue( double value )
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
        if ( ( value != null ) && !value.equals( "" ) )
        {
            try
            {
                // Decimal or floating-point literal only. A failure is logged with the attribute's
                // text and then rethrown.
                minValue = Double.parseDouble( value );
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
    public final double getMaxValue()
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
        return Double.toString( maxValue );
    }

    /**
    * Get the maximum value as an object.
    * 
    * @return  maximum value
    *
    */
    public Object getMaxVal()
    {
        return new Double( maxValue );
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
            maxValue = ( (Double) maxVal ).doubleValue();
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
    public final void setMaxValue( double value )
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
        if ( ( value != null ) && !value.equals( "" ) )
        {
            try
            {
                // Decimal or floating-point literal only. A failure is logged with the attribute's
                // text and then rethrown.
                maxValue = Double.parseDouble( value );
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
    * @return   True if current value is valid.
    */
    public final boolean isValid()
    {
        boolean status = false;

        // Both bounds are inclusive. A NaN current value fails both comparisons, so it is always
        // invalid.
        if ( ( currentValue <= maxValue ) && ( currentValue >= minValue ) )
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
    * @return   True if value is valid.
    */
    public final boolean isValid( double value )
    {
        boolean status = false;

        // A NaN argument fails both comparisons and is reported as invalid.
        if ( ( value <= maxValue ) && ( value >= minValue ) )
        {
            status = true;
        }
        return status;
    }

    /**
    * Check that a value is in the valid range.
    * 
    * @param   min      Minimum range value.
    * @param    max     Maximum range value.
    * 
    * @return   True if value is valid.
    */
    public final boolean isValid( String min, String max )
    {
        // --------------------------------------------------------------------
        // An error can occur during the conversion of the string range
        // values passed in.  If this happens a false is returned which
        // means the error will be handled and proper boundary values will
        // be set in the manager.  This false does not represent an invalid
        // attribute value.

        boolean valid = false;

        try
        {
            double value = currentValue; // Bypass primative type methods.
            // Bounds come from the arguments and may use any double literal. Null or unparsable
            // text falls into the catch and returns false.
            double minVal = Double.parseDouble( min );
            double maxVal = Double.parseDouble( max );

            if ( ( value <= maxVal ) && ( value >= minVal ) )
            {
                valid = true;
            }
        }
        catch ( Exception e )
        {
            valid = false;
        }

        return valid;
    }

    /**
    * Verify that the current value is within the minimum and
    *            maximum values return a boundary object with the
    *            appropriate boundary state.
    * 
    * @param   min      Minimum range value.
    * @param    max     Maximum range value.
    * 
    * @return   Boundary object with the range state and, when out of
    *           range, the current value.
    */
    public final Boundary validateRange( String min, String max )
    {
        // --------------------------------------------------------------------
        // An error can occur during the conversion of the string range
        // values passed in.  If this happens the invalid data state is
        // returned which means the error will be handled and proper
        // boundary values will be set in the manager.  This state does not
        // represent an invalid attribute value.

        Boundary bval = new Boundary();

        try
        {
            double value = currentValue; // Bypass primative type methods.
            // The stored bounds are ignored in favour of the parsed arguments.
            double minVal = Double.parseDouble( min );
            double maxVal = Double.parseDouble( max );

            // Check for boundary conditions: 0 normal, 3 too low, 2 too high.

            if ( value <= maxVal )
            {
                // Max is tested before min. A NaN value fails the first test and is reported as
                // state 2, too high.
                if ( value >= minVal )
                {
                    bval.setState( Boundary.SUCCESS );
                }
                else
                {
                    bval.setState( Boundary.MIN );
                    // The offending value is returned in Double.toString form. For example, 0.5
                    // with min "1" gives state 3 and "0.5".
                    bval.setValue( Double.toString( value ) );
                }
            }
            else
            {
                bval.setState( Boundary.MAX );
                bval.setValue( Double.toString( value ) );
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
            ZDouble attr = (ZDouble) attrType;

            // Compare super class attributes first.
            if ( super.equals( attr ) )
            {
                // Values are compared with ==, so two attributes holding NaN in any field are
                // never equal, and 0.0 equals -0.0.
                if ( ( currentValue == attr.getCurrentValue() )
                    && ( oldValue == attr.getOldValue() )
                    && ( defaultValue == attr.getDefaultValue() )
                    && ( minValue == attr.getMinValue() )
                    && ( maxValue == attr.getMaxValue() ) )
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
        // Cloning uses the copy constructor, so the result is always exactly a ZDouble.
        return new ZDouble( this );
    }
    
    /**
    * Converts the contents of this object to a string.  This will produce
    * similar results to <code>toString()</code> but will allow a StringBuffer
    * to be passed in and appended to.
    * 
	* @param	buf	The StringBuffer to append to.
	* @return	StringBuffer	A reference to the contents of the created
    * 							StringBuffer.
    * @see java.lang.Object#toString()
    */
    public StringBuffer    toString( StringBuffer buf )
    {
        String eol = OperationStatus.LINESEP;

        // The superclass text comes first, and the double fields are appended after it, one per
        // line.
        buf = super.toString( buf );
 		
        buf.append( "oldValue: " ).append( oldValue ).append( eol );
        buf.append( "defaultValue: " ).append( defaultValue ).append( eol );
        buf.append( "minValue: " ).append( minValue ).append( eol );
        buf.append( "maxValue: " ).append( maxValue ).append( eol );
        
    	return buf;
    }

    /**
    * Current attribute value.
    */
    protected double currentValue = 0.0;
    
    /**
    * Old attribute value.
    */
    protected double oldValue = 0.0;
    
    /**
    * Default attribute value.
    */
    protected double defaultValue = 0.0;
    
    /**
    * Minimum setable attribute value.
    */
    protected double minValue = -Double.MAX_VALUE;
    
    /**
    * Maximum setable attribute value.
    */
    protected double maxValue = Double.MAX_VALUE;

    // serial version UID needed for serialization
    static final long serialVersionUID = 8478231617310149150L;
};

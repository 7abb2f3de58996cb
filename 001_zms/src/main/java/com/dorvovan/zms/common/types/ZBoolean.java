package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;

/**
 * Type boolean attribute definition.<p>
 * 
 * <code>
 * Example:
 * 
 * // Create attribute.
 * ZBoolean myBoolean = new ZBoolean("MyOperationalStatus");
 *
 * // Set the minimum allowable value.
 * myBoolean.setMinValue(false);
 * myBoolean.setDefaultValue(false);
 * myBoolean.setCurrentValue(true);
 * myBoolean.setOldValue(false);
 *
 * // Determine if the value has changed.
 * boolean hasChanged = myBoolean.hasChanged();
 *
 * // Determine if the value is a valid value.
 * boolean isValid = myBoolean.isValid();
 * 
 * // Mark the attribute's value as changed.
 * myBoolean.setTypeValueHasChanged();
 * </code>
 * 
 */
public class ZBoolean
    extends ZAnyType
{
    /**
    * Create new instance of object with specified attribute name.
    *
    * @param   attrName  attribute name
    *
    */
    public ZBoolean( String attrName )
    {
        super( attrName );
    }

    /**
    * Create new instance of object as a copy of another.
    *
    * @param   obj  Object from which to copy value
    *
    */
    public ZBoolean( ZBoolean obj )
    {
        super( obj.getAttrName() );
        // Copies every value field directly so the new object matches the source field for field.
        // Only the name passes through the superclass constructor.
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

        // For a boolean, "changed" simply means the two values differ. Nothing beyond the current
        // and old value is compared.
        if ( currentValue != oldValue )
        {
            changed = true;
        }
        return changed;
    }
    /**
     * Sets oldValue to !currentValue to indicate a change.
     */
    public void setTypeValueHasChanged()
    {
        // Negating the current value always makes the old value differ from it. As a result,
        // hasChanged() returns true right after this call.
        oldValue = !currentValue;

    }
    /**
    * Get the current value.
    *
    * @return  Current value of this attribute
    */
    public final boolean getCurrentValue()
    {
        return currentValue;
    }

    /**
    * Get the current value as a string.
    *
    * @return  Current value of this attribute
    *
    */
    public final String getCurrentValueAsString()
    {
        return ( boolToString ( currentValue ) );
    }

    /**
    * Set the current value.
    *
    * @param value  Current value as boolean
    */
    public final void setCurrentValue( boolean value )
    {
        currentValue = value;
    }


    /**
    * Set the current value.
    *
    * @param   value  Current value as string
    */
    public final void setCurrentValue( String value )
    {
        // A null or empty string leaves the current value unchanged instead of resetting it to
        // false.
        if ( ( value != null ) && !value.equals( "" ) )
        {
            // Lower-casing is not needed by Boolean.valueOf, which ignores case already. Any text
            // other than "true" yields false, so "yes" or "1" becomes false.
            String val = value.toLowerCase();
            currentValue = Boolean.valueOf( val ).booleanValue();
        }
    }

    /**
    * Set the current value.
    *
    * @param   value  Current value as an object.
    */
    public void setCurrentVal( Object value )
    {
        // A non-Boolean argument throws ClassCastException, and a null throws
        // NullPointerException. Neither is caught here.
        currentValue = ( (Boolean) value ).booleanValue();
    }

    /**
    * Get the current value.
    *
    * @return  Current value of this attribute as an object.
    */
    public final Object getCurrentVal()
    {
        // Boxes a fresh Boolean each call, so callers never share the returned object with this
        // attribute.
        return new Boolean( currentValue );
    }

    /**
    * Get the old value.
    *
    * @return  Old value of this attribute
    */
    public final boolean getOldValue()
    {
        return oldValue;
    }

    /**
     * Get the old value as an object.
     *
     * @return  Old value of this attribute as an object.
     */
    public Object getOldVal()
    {
        return new Boolean( oldValue );
    }

    /**
     * Get the old value formatted as a string.
     *
     * @return  Old value of this attribute
     *
     */
    public final String getOldValueAsString()
    {
        return ( boolToString ( oldValue ) );
    }

    /**
    * Set the old value.
    *
    * @param   value  Old value as a boolean
    */
    public final void setOldValue( boolean value )
    {
        oldValue = value;
    }

    /**
    * Set the old value.
    *
    * @param   value  Old value as a string
    */
    public final void setOldValue( String value )
    {
        // Same parsing rule as setCurrentValue(String): null or empty keeps the old value, and any
        // other text except "true" gives false.
        if ( ( value != null ) && !value.equals( "" ) )
        {
            String val = value.toLowerCase();
            oldValue = Boolean.valueOf( val ).booleanValue();
        }
    }

    /**
     * Set the old value.
     *
     * @param   oldVal  Old value as an object.
     */
    public void setOldVal( Object oldVal )
    {
        oldValue = ( (Boolean) oldVal ).booleanValue();
    }

    /**
    * Get the default value.
    *
    * @return  Default value of this attribute
    */
    public final boolean getDefaultValue()
    {
        return defaultValue;
    }

    /**
     * Get the default value as an object.
     *
     * @return  Default value of this attribute as an object.
     */
    public Object getDefaultVal()
    {
        return new Boolean( defaultValue );
    }

    /**
     * Get the default value as a string.
     *
     * @return  Default value of this attribute
     *
     */
    public final String getDefaultValueAsString()
    {
        return ( boolToString ( defaultValue ) );
    }

    /**
    * Set the default value.
    *
    * @param   value  Default value as a boolean
    */
    public final void setDefaultValue( boolean value )
    {
    	defaultValue = value;
    }

    /**
    * Set the default value.
    *
    * @param   value  Default value as a string
    */
    public final void setDefaultValue( String value )
    {
        // Null or empty input keeps the existing default. Any other text except "true" gives
        // false.
        if ( ( value != null ) && !value.equals( "" ) )
        {
            String val = value.toLowerCase();
            defaultValue = Boolean.valueOf( val ).booleanValue();
        }
    }

    /**
     * Set the default value.
     *
     * @param   defValue  Default value as an object.
     */
    public void setDefaultVal( Object defValue )
    {
    	// No exception handling here, unlike setMinVal and setMaxVal. A wrong type or null
    	// propagates to the caller.
    	defaultValue = ( (Boolean) defValue ).booleanValue();
    }

    /**
    * Get the minimum setable value.
    *
    * @return  Minimum setable value
    */
    public final boolean getMinValue()
    {
        return minValue;
    }

    /**
    * Get the minimum setable value.
    *
    * @return  Minimum setable value
    */
    public final String getMinValueAsString()
    {
        return ( boolToString ( minValue ) );
    }

    /**
     * Get the minimum setable value as an object.
     *
     * @return  Minimum setable value
     */
    public Object getMinVal()
    {
        return new Boolean( minValue );
    }

    /**
     * Set minVal using object.
     *
     * @param   minVal  minimum value as object.
     */
    public void setMinVal( Object minVal )
    {
    	try
    	{
    		// A wrong type or null is logged and swallowed, so minValue keeps its previous value.
    		minValue = ( (Boolean) minVal ).booleanValue();
    	}
    	catch ( Exception e )
    	{
    		Debug.katch( "CommonService", e );
    	}
    }

    /**
    * Set the minimum setable value.
    *
    * @param   value  Minimum setable value as a boolean
    */
    public final void setMinValue( boolean value )
    {
        minValue = value;
    }

    /**
    * Set the minimum setable value.
    *
    * @param   value  Minimum setable as string
    */
    public void setMinValue( String value )
    {
        // Not final, unlike the other string setters. Null or empty keeps minValue, and any text
        // except "true" gives false.
        if ( ( value != null ) && !value.equals( "" ) )
        {
            String val = value.toLowerCase();
            minValue = Boolean.valueOf( val ).booleanValue();
        }
    }

    /**
    * Get the maximum setable value.
    *
    * @return  Maximum settable value
    */
    public final boolean getMaxValue()
    {
        return maxValue;
    }

    /**
    * Get the maximum setable value.
    *
    * @return  Maximum setable value
    */
    public final String getMaxValueAsString()
    {
        return ( boolToString ( maxValue ) );
    }

    /**
     * Get the maximum setable value as an object.
     *
     * @return  Maximum setable value
     */
    public Object getMaxVal()
    {
        return new Boolean( maxValue );
    }

    /**
     * Set maxVal using object.
     *
     * @param   maxVal  Maximum value as object.
     */
    public void setMaxVal( Object maxVal )
    {
    	try
    	{
    		// A wrong type or null is logged and swallowed, so maxValue keeps its previous value.
    		maxValue = ( (Boolean) maxVal ).booleanValue();
    	}
    	catch ( Exception e )
    	{
    		Debug.katch( "CommonService", e );
    	}
    }

    /**
    * Set the maximum setable value.
    *
    * @param   value  Maximum settable value
    */
    public final void setMaxValue( boolean value )
    {
        maxValue = value;
    }

    /**
    * Set the maximum setable value.
    *
    * @param   value  Maximum setable value
    */
    public final void setMaxValue( String value )
    {
        // Null or empty keeps maxValue. Any other text except "true" gives false.
        if ( ( value != null ) && !value.equals( "" ) )
        {
            String val = value.toLowerCase();
            maxValue = Boolean.valueOf( val ).booleanValue();
        }
    }

    /**
     * Convert the attribute value to a string.
     *
     * @return String name of the attribute value.
     */
    private final String boolToString ( boolean value )
    {
        String str = "false";
        // Builds the literal strings "true" and "false", so the output matches what the string
        // setters accept.
        if ( value != false )
        {
            str = "true";
        }
        return str;
    }

    /**
    * Determine if the current attribute value is valid.
    *
    * @return   True if current value is valid else false
    */
    public final boolean isValid()
    {
        // Every boolean lies between false and true, so the current value is always in range.
        return true;
    }

    /**
    * Determine if a value is a valid attribute value.
    *
    * @param   value  Value to validate
    *
    * @return   True if value is valid else false
    */
    public final boolean isValid( boolean value )
    {
        // Any boolean argument is accepted, and the configured min and max are not consulted.
        return true;
    }

    /**
    * Determine if the current attribute value is valid.
    *
    * @param   min  Minimum allowable value for this attribute
    * @param   max  Maximum allowable value for this attribute.
    *
    * @return   True if current value is valid else false
    */
    public final boolean isValid( String min, String max )
    {
        // Minimum value is false for all boolean attribute types.
        // Maximum value is true for all boolean attribute types.
        return isValid();
    }

    /**
    * Validate current value is between min and max.
    *
    * @param   min  Minimum boolean value
    * @param   max  Maximum boolean value
    *
    * @return   Boundary object indicating error status and/or string.
    */
    public final Boundary validateRange( String min, String max )
    {
        // State 0: value is within range.
        Boundary bval = new Boundary( Boundary.SUCCESS, null );

        // Minimum value is false for all boolean attribute types.
        // Maximum value is true for all boolean attribute types.
        return bval;
    }

    /**
    * Check that attributes are identical.
    *
    * @param   attrType  Attribute type to compare
    *
    * @return   True if attributes are identical
    *
    */
    public boolean equals( Object attrType )
    {
        boolean status = false;

        try
        {
            ZBoolean attr = (ZBoolean) attrType;

            // Compare super class attributes first.
            if ( super.equals( attr ) )
            {
                // All five value fields must match; a matching attribute name alone is not enough.
                // A non-ZBoolean or null argument fails the cast and falls into the catch, giving
                // false.
                if ( ( currentValue == attr.getCurrentValue() ) && ( oldValue == attr.getOldValue()
                             ) && ( defaultValue == attr.getDefaultValue() ) && ( minValue == attr.getMinValue() )
                             && ( maxValue == attr.getMaxValue() ) )
                {
                    status = true;
                }
            }
        }
        catch ( Exception e )
        {
            // Any exception, including a failed cast, counts as "not equal" rather than being
            // thrown.
            status = false;
        }

        return status;
    }

    public String getValueForDS()
    {
        // The data-store form is the same "true" or "false" text that getCurrentValueAsString()
        // returns.
        return getCurrentValueAsString();
    }

    /**
    * Clone the current attribute type
    * 
    * @return object Clone of this object
    */
    public Object clone()
    {
        // Cloning goes through the copy constructor, not Object.clone(), so the result is always
        // exactly a ZBoolean.
        return new ZBoolean( this );
    }

    /**
    * Converts the contents of this object to a string.  This will produce
    * similar results to <code>toString()</code> but will allow a StringBuffer
    * to be passed in and appended to.
    * 
    * @param	buf The StringBuffer to append to.
    * @return StringBuffer A reference to the contents of the created
    * 			 StringBuffer.
    * @see java.lang.Object#toString()
    */
    public StringBuffer toString( StringBuffer buf )
    {
        String eol = OperationStatus.LINESEP;

        // The superclass output comes first. currentValue is not appended here, so it appears only
        // if the superclass prints it.
        buf = super.toString( buf );
        buf.append( "oldValue: " ).append( oldValue ).append( eol );
        buf.append( "defaultValue: " ).append( defaultValue ).append( eol );
        buf.append( "minValue: " ).append( minValue ).append( eol );
        buf.append( "maxValue: " ).append( maxValue ).append( eol );
        return buf;
    }

    /*
     * Instance variables.
     */
    static final long serialVersionUID = 6485348217081252128L;

    /**
    * Current attribute value.
    */
    protected boolean currentValue = false;

    /**
    * Old attribute value.
    */
    protected boolean oldValue = false;

    /**
    * Default attribute value.
    */
    protected boolean defaultValue = false;

    /**
    * Minimum setable attribute value.
    */
    protected boolean minValue = false;

    /**
    * Maximum setable attribute value.
    */
    protected boolean maxValue = true;
};

package com.dorvovan.zms.common.types;

/**
 * Extends the base class for a zmc character data type
 *
 */
public class ZDateAndTime
    extends ZString
{
    /**
    * @param  attrName  Attribute name
    */
    public ZDateAndTime( String attrName )
    {
        super( attrName );
    }

    /**
    * @param  obj  ZDateAndTime object from which to create a copy
    */
    public ZDateAndTime( ZDateAndTime obj )
    {
        super( obj );
    }

    /**
     * Converts a string that represents a zmc character DateTime value.
     *
     * @return the ZDateAndTime current value.
     */
     public String getCurrentValue()
     {
         String value = currentValue;

         // Raw values of 13 characters or fewer are returned trimmed but without separators.
         if ( value != null && value.length() > 13 )
         {
             StringBuffer newValue = new StringBuffer( value );
             // Each insert shifts the later positions by one. That is why the indices step by 3
             // rather than 2: 4, 7, 10, 13, 16.
             newValue.insert( 4,  '-' ); // index 4 (year).
             newValue.insert( 7,  '-' ); // index 5 (month).
             newValue.insert( 10, ',' ); // index 6 (day and comma separator).
             newValue.insert( 13, ':' ); // index 7 (hour).
             newValue.insert( 16, ':' ); // index 8 (minutes).

             // The fractional-second and UTC-offset separators are added only when the raw value
             // is longer than 16 characters.
             if ( value.length() > 16 )
             {
                 newValue.insert( 19, '.' );    // index 9 (deciseconds).
                 newValue.insert( 23, ',' );    // index 10 (direction of UTC offset).
                 newValue.insert( 30, ':' );    // index 12 (hours and UTC offset).
             }

             value = newValue.toString();
         }

         // A null stays null, and any other result is trimmed of surrounding whitespace.
         return value == null ? null : value.trim();
     }
    
    public Object clone()
    {
        // Returns a ZDateAndTime so the formatting getter still applies to the copy.
        return new ZDateAndTime( this );
    }
    
    // serial version UID needed for serialization
	static final long serialVersionUID = 6552343187229423996L;
};

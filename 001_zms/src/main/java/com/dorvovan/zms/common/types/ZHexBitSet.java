package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.Debug;

import java.util.BitSet;

/**
 * Attribute type holding a bit set that is read and written as a
 * hexadecimal string.
 */
public class ZHexBitSet extends ZAnyType {

   /**
    * Fixed serialization id; changing it makes previously serialized ZHexBitSet instances
    * unreadable.
    */
   static final long serialVersionUID = -2275322253242837058L;
   
    /**
     * 4294967295 is 0xffffffff, the largest unsigned 32-bit value, matching the 32-bit sets
     * created by the constructor.
     */
    private final static long BITSET_MAX_VALUE = 4294967295L;
    private static long BITSET_MIN_VALUE = 0;

   /**
    * Constructs a ZHexBitSet object with empty 32 bit current, old
    * and default values.
    */
    public ZHexBitSet (String attrName) {
      
      super (attrName);
      // All three sets are created here because the setters modify them in place and never
      // allocate them.
      currentValue = new BitSet (32);
      oldValue     = new BitSet (32);
      defaultValue = new BitSet (32);
   }

   /**
    * Constructs a ZHexBitSet object, using the hexStr to set the
    * current value. 
    */
   public ZHexBitSet (String hexStr, String attrName) {
      
      this (attrName);
      // The hex string passes through convertHexToInternalBinary, so text that does not parse
      // leaves the current value with no bits set.
      setCurrentValue (hexStr);
   }

   /**
    * Constructs a ZHexBitSet object as a copy of obj.
    *  
    * @param obj object to copy
    */
   public ZHexBitSet (ZHexBitSet obj) {
      
      super (obj.getAttrName ());
      
      this.currentValue = convertBinaryToBitSet (convertHexToInternalBinary (obj.getCurrentValue ()));
      // The old value is a copy of obj's BitSet, so in-place changes through either object
      // stay separate.
      this.oldValue     = (BitSet) obj.getOldValue ().clone ();
      this.defaultValue = convertBinaryToBitSet (convertHexToInternalBinary (obj.getDefaultValue ()));
      // Bounds round-trip through Long.toHexString and back in base 16. For example, 4294967295
      // becomes "ffffffff" and then 4294967295 again.
      this.minValue     = Long.valueOf (obj.getMinValue (), 16).longValue ();
      this.maxValue     = Long.valueOf (obj.getMaxValue (), 16).longValue ();
   }

   /**
    * Returns the current value as a hexadecimal string.
    * 
    * @return current value in hex
    */
   public final String getValueForNWS () {
      
      return getCurrentValueAsString ();
   }

   /**
    * Sets the current value to bs.
    * 
    * @param bs bitset of new value
    */
   public final void setCurrentValue (BitSet bs)  {

      // AND with an empty set clears every bit while keeping the same BitSet instance. The OR then
      // copies bs's bits in, so bs itself is never stored.
      currentValue.and (new BitSet (0));
      currentValue.or  (bs);
   }

    /**
   ** This method uses the incoming hexadecimal value passed into it to set
   ** the Hex Bitset's current value.
   ** @param hexStr Incoming Hexadecimal Value.
   */
   public final void setCurrentValue (String hexStr)  {

     // Example: "a" becomes "1010", which sets bits 1 and 3. Unparsable text becomes "", and
     // setBinaryInBitSet then leaves every bit cleared.
     String bitSetBinStr = convertHexToInternalBinary( hexStr );
     setBinaryInBitSet( currentValue, bitSetBinStr );
   }

   /**
     * Sets the maximum value allowed for attribute from a hexadecimal string.
     * 
     * @param value maximum value string
     */
   public void setMaxValue (String value) {
           
        if (value != null && !value.equals("") ) {
            
         try {
            // A parse failure is only logged: maxValue keeps its previous value and nothing is
            // thrown.
            maxValue = Long.valueOf (value, 16).longValue ();
         } catch (Exception e) {
            Debug.katch ("CommonService",e);
         }
      }
   }

    /**
     * Sets the maximum value allowed for attribute from a hexadecimal string
     * 
     * @param maxVal to set
     */
   public void setMaxVal (Object maxVal) {

      try {
           
         // A null or non-String argument lands in the catch and leaves maxValue unchanged.
         maxValue = Long.valueOf ((String) maxVal, 16).longValue ();
      } catch (Exception e) {
         Debug.katch ("CommonService",e);
      }
   }
  /**
   * Sets the minimum value allowed for attribute to the value passed in
   * as an Object to this method
   * 
   * @param value to set
   */
   public void setMinVal (Object value) {
           
        if (value != null && !value.equals("") ) {
            
         try {
            // The value must be a hex String. Any failure is logged and minValue stays as it was.
            minValue = Long.valueOf ((String) value, 16).longValue ();
         } catch (Exception e) {
            Debug.katch ("CommonService",e);
         }
      }
   }
  /**
   * Sets the minimum allowed value for the Hex Bitset passed in as 
   * a long type.
   * @param minVal The minimum allowed value for this Bounded type
   */
      public final void setMinValue (long minVal)  {

         minValue = minVal;
   }
   /**
     * Sets the minimum value allowed for attribute from a hexadecimal string.
     * 
     * @param value minimumValue string
     */
   public void setMinValue (String value) {

      try {
           
         // Unlike setMaxValue(String), null and "" are not filtered out here; they simply fail the
         // parse and are logged.
         minValue = Long.valueOf (value, 16).longValue ();
      } catch (Exception e) {
         Debug.katch ("CommonService",e);
      }
   }

    /**
    * This method converts the string value passed in Hex, 'hexStr' into binary format
     * and then sets up each Bitset value with the corresponding binary value.
     * @param hexStr Incoming BitSet string value in Hexidecimal format.
    */
   public final void setDefaultValue (String hexStr)  {
           
       // This clear is repeated inside setBinaryInBitSet, so the result is the same either way.
       defaultValue.and( new BitSet(0) );   // 1st set the defaultValue to 0's
       String binaryStr = convertHexToInternalBinary( hexStr );
       setBinaryInBitSet( defaultValue, binaryStr );
           
  }

   /**
    * Sets the default value of attribute from a hexadecimal string
    * 
    * @param defValue to set
    */
   public void setDefaultVal (Object defValue) {

      String binaryStr = convertHexToInternalBinary( (String)defValue );
      setBinaryInBitSet( defaultValue, binaryStr );
  }

   /**
    * Sets the individual bit in the default value.
    */
   public final void setDefaultValueBit (int defVal) {
       
       // Sets one bit in place without clearing the others; a negative index throws
       // IndexOutOfBoundsException.
       defaultValue.set(defVal);
   }
 
   /**
    * Returns the default value as a hexadecimal string.
    * @return default value in hex
    */
   public final String getDefaultValue () {
       
       return convertBitSetValueToHex(defaultValue);
   }
   /**
    * Converts the passed binary string to a bit set; the old value
    * is left unchanged.
    * @param oldVal binary string
    */
    public void setOldVal(Object oldVal) {
    
        convertBinaryToBitSet( (String) oldVal );
       
  }

  /**
    * Sets the old value from an hexadecimal string
    * 
    * @param hexStr to set
    */
    public final void setOldValue(String hexStr) {
       
        // Clears oldValue in place. Any holder of the set returned by getOldValue sees the
        // change too.
        oldValue.and( new BitSet(0) );

       setHexValueInBitSet( oldValue, hexStr );
       
    }
       
   /**
    * Description: Sets the current values for the bitset, whereby
    * this accepts a String type value and sets the current values
    * of the bitset.
    * @param hexStr String as a Hexidecimal value.
    */
    public final void setCurrentVal( Object hexStr ) {
      
      // The current value is cleared before parsing, so a bad hex string leaves no bits set.
      currentValue.and( new BitSet(0) );
      setCurrentValue( (String)hexStr );
   }
  /**
   * Checks the current value of this hex bitset against the incoming
   * min/max values and reports the result as a Boundary.
    * @param min String value type sent in here represents the minimum value
    * a user can enter as this BitSets value.
    * @param max String value type sent in here representing the maximum value
    * a user can enter as this bitset's value.
   */
      public final Boundary validateRange( String min, String max ) {
         
         Boundary bval = new Boundary ();
      long curVal = (long)0;
      try {
         // Bounds are read as base-16 text. A null or non-hex min or max ends in state 1.
         long minLen = Long.parseLong (min, 16);
         long maxLen = Long.parseLong (max, 16);
        
         // this code handle considerations for null value of the Bitset
         BitSet value = currentValue;
         // currentValue is only null if a subclass or caller assigned it so; the constructors
         // always allocate it.
         if ( value == null ) 
            curVal = 0;
         else 
            curVal = Long.parseLong(convertBitSetValueToHex(currentValue), 16);
         // State codes match ZFloat.validateRange: 0 in range, 2 above max, 3 below min, 1 parse
         // failure. States 2 and 3 also record the value in hex.
         if (curVal <= maxLen) {
             if (curVal >= minLen) {
                 bval.setState( Boundary.SUCCESS );
             } else {
                 bval.setState( Boundary.MIN );
                 bval.setValue( convertBitSetValueToHex( currentValue ) );
             }
         } else {
             bval.setState( Boundary.MAX );
             bval.setValue( convertBitSetValueToHex( currentValue ) );
         }
      } catch (Exception e) {
          
          bval.setState( Boundary.FAILED );
      }
      
      return bval;      

    }
    
   /**
   ** Determines if the current value fits between the existing minimum
   ** and maximum values. This routine will not issue any messages.
   */
  public final boolean isValid( ) {
      
      boolean status = false;
          
      // This parse is outside any try, so an empty string from a failed conversion throws
      // NumberFormatException to the caller.
      long curLen = Long.parseLong(convertBitSetValueToHex( currentValue ), 16);
      long minLen = minValue;
      long maxLen = maxValue;
      
      // Both bounds are inclusive, compared as unsigned magnitudes that fit in a long.
      if ((curLen <= maxLen) && (curLen >= minLen)) {
         status = true;
      }
     
      return status;  
 }

  /**
   ** Overloaded isValid is a boolean method that only determines if the
   ** current value fits between a minimum and maximum value. This routine will not
   ** issue any messages.
   ** @param min String value for minimum value (compared in hex).
   ** @param max String value for maximum value (compared in hex).
   */
  public final boolean isValid( String min, String max) {
      
      boolean valid = false;
      long maxVal      = 0L;
      long minVal      = 0L;
      long curVal      = 0L;
      BitSet value = null;
      
      try {
         minVal = Long.parseLong( min, 16);
         maxVal = Long.parseLong( max, 16);
    
         value    = currentValue;
         // Any failure while parsing the bounds or the current value gives false instead of an
         // exception.
         if ( value == null )
            curVal = 0;
         else
            curVal = Long.parseLong (convertBitSetValueToHex (currentValue), 16);
            
         if ((curVal <= maxVal) && (curVal >= minVal)) {
            valid = true;
         }
      } catch (Exception e) {
         valid = false;
      }
      
      return valid;
   }

/**
 * Description: Compares the current value to the old value.
 */
    public final boolean hasChanged()
    {
       boolean changed = false; 
       
       // BitSet.equals compares only which bits are set, not capacity, so sets of different sizes
       // holding the same bits are equal.
       if( currentValue.equals( oldValue )==false )
       { changed = true; }
       return changed;
   }
    
    /**
     * Marks the value as changed by <b>ALWAYS</b> resetting
     * the oldValue to an empty bit set.
     */
    public void setTypeValueHasChanged() {
        // A fresh empty set differs from the current value only if the current value has at least
        // one bit set. With no bits set, hasChanged() still returns false.
        oldValue = new BitSet(32);
    }
   
  // Method to set MaxValue
  public final void setMaxValue (long maxVal) {

    maxValue = maxVal;
  }
   
   /**
    * Returns the current value as a hexadecimal string.
    */
    public final String getCurrentValue() {

        return getCurrentValueAsString();

     }
     /**
   ** Returns the maximum value as a hexadecimal string.
   */
    public final String getMaxValue() {

       return Long.toHexString(maxValue);
    }
    public Object getMaxVal() {

       return Long.toHexString(maxValue);
    }
   /**
   ** Returns the minimum value as a hexadecimal string.
   */
    public final String getMinValue() {

       return Long.toHexString(minValue);
    }
    public Object getMinVal() {

       return Long.toHexString(minValue);
    }
    /**
    * Returns the default value as a hexadecimal string.
    */
      public Object getDefaultVal() {

       return convertBitSetValueToHex(  this.defaultValue);
      }
     
     /**
      * Description: Returns the old value as a hexadecimal string.
      */
     public Object getOldVal()
      {
         return convertBitSetValueToHex(  this.oldValue);
      }
     
    /**
    * Description: Returns the oldValue in a string format.
    * @return String The oldValue in a string format.
    */
    public final String getOldValueAsString()
      {
         return convertBitSetValueToHex( this.oldValue );
     }
    /**
      * Description: This is a routine used to get the oldValue.
      * @return BitSet The old value.
      */
      public final BitSet getOldValue()
      {
         // Returns the live internal set, not a copy, so callers can change the old value through
         // it.
         return oldValue;
      }
      
    /**
      * Description: Returns the current value as a hexadecimal string.
    */
    public Object getCurrentVal()
    {
           return convertBitSetValueToHex( this.currentValue );
    }

    /**
    * Formats the current value for Data Store storage.
    * @return string for DS.
    */
       public String getValueForDS() {
          return getCurrentValueAsString();
     }

     /**
      * The clone method is used to get a copy of an object that is separate and
      * independent of the original object.
      * The calling routine can modify the new object and its attributes without
      * affecting the originals. Clone is &#145;shallow&#146;.
      * 
      * @return clone of this ZHexBitSet object
      */
     public Object clone()
     {
        return new ZHexBitSet( this);
        
     }

     /**
     ** Returns the current value as a hexadecimal string.
     ** @return String with the value of the BitSets current values set to a hexadecimal string.
   */
    public final String getCurrentValueAsString() {

        return convertBitSetValueToHex( currentValue );
        
    }
    
    /**
      ** Description: This is a routine to pull the value of a bit
      ** in the bitset.
      ** @param bitPos Position of the bit in the bitset.
      ** @return whether the bit is set.
   */
    public final boolean getCurrentValueBit( int bitPos ) {
        
        boolean returnVal = false;
        
        // A negative position throws IndexOutOfBoundsException. Positions past the set's length
        // read as false.
        returnVal = currentValue.get( bitPos );
        
        return returnVal;
    }
  /**
   ** Description: This is a private routine to convert a hexadecimal string to a
   ** binary string which this internal Bitset is able to keep as its native Bitset
   ** value.
   ** @param hexStr String that contains a hexadecimal value that internal binary string will
      ** be created from.
    */
    private final String convertHexToInternalBinary (String hexStr) {

        String binStrBitSet = "";
        
        try {
            
            // Long.valueOf accepts at most 7fffffffffffffff and a leading minus sign. Anything
            // else is logged and yields "".
            Long tempLo = Long.valueOf (hexStr, 16);
            // Example: 0x1f gives "11111". The leading zeros of the value are not emitted.
            binStrBitSet = Long.toBinaryString (tempLo.longValue ());
        } catch (Exception e) {
            Debug.katch( "CommonService", e );
        }
                
        return binStrBitSet;
    }  
          
    /**
      ** Description: This is a routine to set a single bit in the bitset.
      ** @param curValBit Position of the bit in the bitset.
   */
    public final void setCurrentValueBit( int curValBit ) {
        
        currentValue.set( curValBit );
    }
     
    /**
      ** Description: This is a routine to UNset a single bit in the bitset.
      ** @param curValBit Position of the bit in the bitset.
   */
    public final void unsetCurrentValueBit( int curValBit ) {
        
        currentValue.clear( curValBit );
    }

   /**
    * Clears out a set of bits to all zeroes
    */
    public final void clearAllCurrentBits() {
       
       currentValue.and (new BitSet (0));
    }
    /**
    ** Description: This is a private converter routine that converts a set of binary
   ** values into a BitSet type from the binary string passed to it as an argument.
   ** @param binaryStr Incoming Binary string value that will be converted to a BitSet.
   ** @return BitSet The BitSet representing the binary string passed into it.
       */
    private final BitSet convertBinaryToBitSet( String binaryStr ) {
        
        BitSet tmpBitSet = new BitSet(1);
        
        // Null input yields an empty set rather than an exception.
        if ( binaryStr == null ) return tmpBitSet;
        
        int i, j;
        int binaryStrLen = binaryStr.length();
        
        j = 0;
        // The rightmost character maps to bit 0. Only '1' sets a bit; every other character,
        // including hex letters, clears its bit.
        for( i = binaryStrLen - 1; i >= 0; i-- )
        {
            if( binaryStr.charAt( i ) == '1' )
            { tmpBitSet.set( j++ ); }
            else
            { tmpBitSet.clear( j++ ); }
        }
        
        return tmpBitSet;
    }
   
   /**
       * Description: This is a private converter routine that converts a bit set
       * into a hexadecimal string value.
       * @param bitset Incoming BitSet value to convert.
       * @return String The hexadecimal value, or an empty string if the conversion failed.
        */
    private final String convertBitSetValueToHex( BitSet bitset ) {
        
        String hexStr = "";
                
        try {
            
            StringBuffer tmpBuf = new StringBuffer( bitset.length() );
        
            // Walks size(), the allocated capacity, not length(). BitSet(32) allocates 64 bits, so
            // the string normally has 64 digits, with the high ones as leading zeros.
            for( int i = bitset.size() - 1; i >= 0; i-- )
            {
                if( bitset.get(i) ) tmpBuf.append( "1" );
                else tmpBuf.append( "0" );
            }
            
            // A set bit 63 or higher makes the base-2 parse overflow a signed long. The conversion
            // then fails, is logged, and the method returns "". A set with zero capacity builds an
            // empty string and also returns "".
            Long tempLo = Long.valueOf (tmpBuf.toString (), 2);
            // Example: bits 1 and 3 set give "...1010", which becomes "a". A set with no bits set
            // gives "0".
            hexStr = Long.toHexString (tempLo.longValue ());
        } catch (Exception e) {
            Debug.katch( "CommonService", e );
        }
            
        return hexStr;
    }

    /**
      ** Description: This is a private routine that sets the bitset from
      ** a hexadecimal string value.
      ** @param bitset Bitset to assign the value to.
      ** @param hexStr Hexadecimal string representation used to assign a hex value to the bitset.
   */
    private final void setHexValueInBitSet (BitSet bitset, String hexStr) {
        
        String binaryStr = convertHexToInternalBinary (hexStr);
        setBinaryInBitSet (bitset, binaryStr);
    }
   
    /**
    ** Description: This is a private routine that sets the bitset from
    ** a binary string value.
    ** @param bitset Bitset to assign the value to.
    ** @param binaryStr Incoming binary text to load into the bitset.
    */
 private final void setBinaryInBitSet( BitSet bitset, String binaryStr )
 {
     // Null input leaves the set untouched, while an empty string clears it below.
     if(
          ( binaryStr == null ) ||
          ( bitset == null )
       )
       return;
     
     // Clear all bits first so that no previously set bits remain.
     bitset.and( new BitSet(0) );
     
      int i, j;
   int binaryStrLen = binaryStr.length();
        
   j = 0;
   // Same mapping as convertBinaryToBitSet: the last character is bit 0 and only '1' sets a bit.
   for( i = binaryStrLen - 1; i >= 0; i-- )
   {
      if( binaryStr.charAt( i ) == '1' )
      { bitset.set( j++ ); }
      else
      { bitset.clear( j++ ); }
   }
    
 }

  /**
   * Stays null until a constructor allocates it; all in-place setters depend on that allocation.
   */
  protected BitSet currentValue = null;
  protected BitSet oldValue     = null;
  protected BitSet defaultValue = null;
  
  protected long   minValue     = BITSET_MIN_VALUE;  
  protected long   maxValue     = BITSET_MAX_VALUE;

}

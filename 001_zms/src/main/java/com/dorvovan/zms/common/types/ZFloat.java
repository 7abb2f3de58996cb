package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;

/**
 * Float attribute type with current, old, default, minimum and maximum values.
 */
public class ZFloat extends ZAnyType {
   
   /**
    * Fixed serialization id; changing it makes previously serialized ZFloat instances unreadable.
    */
   static final long serialVersionUID = -9118102633284423827L;
   
   /**
    * Constructs a ZFloat with default values 0.0
    * 
    */
   public ZFloat (String attrName) {
      super (attrName);
   }

   /**
    * Copy constructor
    * 
    * @param obj to copy
    */
   public ZFloat (ZFloat obj) {
   
      // Only the attribute name goes to the base constructor; all five float values are copied
      // field by field below.
      super (obj.getAttrName ());
      
      // Floats are primitives, so the copy shares no state with obj and later sets on either
      // object do not affect the other.
      this.currentValue = obj.getCurrentValue ();
      this.oldValue     = obj.getOldValue     ();
      this.defaultValue = obj.getDefaultValue ();
      this.minValue     = obj.getMinValue     ();
      this.maxValue     = obj.getMaxValue     ();
   }

   /**
    * Returns true if value has changed since last set, otherwise returns false.
    * 
    * @return whether or not the value of attribute has changed
    */
   public final boolean hasChanged () {
      
      boolean changed = false;
      
      // Plain float comparison: a NaN current value always reports changed, and 0.0f against -0.0f
      // reports unchanged.
      if (currentValue != oldValue) {
         changed = true;
      }
        
      return changed;
   }
   /**
    * Sets the oldValue so that it appears as if the current value has
    * changed, even though it really hasn't.  It always toggles the 
    * oldValue between 0 and Float.MIN_VALUE.
    */  
   public void setTypeValueHasChanged() {
       // Picks an old value that is guaranteed to differ from the current one, so hasChanged()
       // returns true afterwards. For example, current 0.0f gives old Float.MIN_VALUE, and current
       // 2.5f gives old 0.0f. A current of -0.0f also compares equal to 0.0f here.
       if( currentValue == 0.0f) {
           oldValue = Float.MIN_VALUE;
       } else {
           oldValue = 0.0f;
       }
   }
   /**
    * Returns the current value of attribute
    * 
    * @return current value of attribute
    */
   public final float getCurrentValue ()  {
      return currentValue;
   }

   /**
    * Returns the current value of attribute as a String
    * 
    * @return current value of attribute
    */
   public final String getCurrentValueAsString ()  {
      
      return Float.toString (currentValue);
   }

   /**
    * Returns the current value of attribute as a Float
    * 
    * @return current value of attribute as a Float
    */
   public final Object getCurrentVal ()  {
      
      // Boxes a new Float on each call; callers get a snapshot, not a live view of the field.
      return new Float (currentValue);
   }

   /**
    * Sets the current value of attribute to value
    * 
    * @param value to set
    */
   public final void setCurrentValue (float value)  {
      currentValue = value;
   }

   /**
    * Sets the current value of attribute from a string value
    * 
    * @param value to set
    */
   public final void setCurrentValue (String value)  {
      // Null or empty input is ignored and leaves currentValue unchanged. Any other unparsable
      // text is logged and the NumberFormatException is rethrown, so the field is never partly
      // set.
      if (value != null && !value.equals ("") ) {
         try {
            // Float.parseFloat also accepts forms such as "NaN", "Infinity", "1e3" and a trailing
            // "f".
            currentValue = Float.parseFloat (value);
         } catch (NumberFormatException e) {
            Debug.trace ("CommonService", 1, "Couldn't set current value to {" + value
                         + "} for attribute: " + toString ());
            Debug.katch("CommonService", e);
            throw e;
         }
      }
   }

   /**
    * Sets the current value of attribute from a Float value
    *
    * @param value to set
    */
   public void setCurrentVal (Object value)  {
      
      try {
         // The argument must be a Float. The value is unboxed into the primitive field, so later
         // changes to the caller's object do not matter.
         currentValue = ((Float) value).floatValue();
      } catch (NumberFormatException e) {
         Debug.trace ("CommonService", 1, "Couldn't set current value to {" + value
                         + "} for attribute: " + toString ());
         Debug.katch("CommonService", e);
         throw e;
      }
   }

   /**
    * Returns the old value of attribute
    * 
    * @return old value of attribute
    */
   public final float getOldValue ()  {
      return oldValue;
   }
   
   /**
    * Returns the oldValue as an Object of type Float.
    * @return Returns the old value of attribute
    */
   public Object getOldVal () {
       return new Float(oldValue);
   }
  
   /**
    * Returns the old value of attribute as a String
    * 
    * @return old value of attribute as a String
    */
   public final String getOldValueAsString ()  {
      
      return Float.toString (oldValue);
   }

   /**
    * Sets the old value of attribute to value
    * 
    * @param value to set
    */
   public final void setOldValue (float value)  {
      oldValue = value;
   }

   /**
    * Sets the old value of attribute from a string value
    * 
    * @param value to set
    */
   public final void setOldValue (String value)  {
      // Same contract as the current-value string setter: null or "" is a no-op and bad text is
      // rethrown after logging.
      if (value != null && !value.equals("") ) {
         try {
            oldValue = Float.parseFloat (value);
         } catch (NumberFormatException e) {
            Debug.trace ("CommonService", 1, "Couldn't set old value to {" + value
                         + "} for attribute: " + toString ());
            Debug.katch("CommonService", e);
            throw e;
         }
      }
   }

   /**
    * Sets the old value of attribute from a Float
    *
    * @param oldVal to set
    */
   public void setOldVal(Object oldVal ) {
       try {
           oldValue = ((Float) oldVal).floatValue();
       } catch (NumberFormatException e) {
          Debug.trace ("CommonService", 1, "Couldn't set old value to {" + oldVal
                       + "} for attribute: " + toString ());
          Debug.katch("CommonService", e);
          throw e;
       }
   }
   /**
    * Returns the default value of attribute
    * 
    * @return default value of attribute
    */
   public final float getDefaultValue ()  {
      return defaultValue;
   }

   /**
    * Returns the default value of attribute as a String
    * 
    * @return default value of attribute
    */
   public final String getDefaultValueAsString ()  {
      
      return Float.toString (defaultValue);
   }

   /**
    * Returns the default value of attribute as a Float
    * 
    * @return default value of attribute as a Float
    */
   public Object getDefaultVal ()  {
      
      return new Float (defaultValue);
   }

   /**
    * Sets the default value of attribute to value
    * 
    * @param value to set
    */
   public final void setDefaultValue (float value)  {
      defaultValue = value;
   }

   /**
    * Sets the default value of attribute from a string value
    * 
    * @param value to set
    */
   public final void setDefaultValue (String value)  {
      
      // Same contract as the other string setters: null or "" leaves the default unchanged and bad
      // text is rethrown.
      if (value != null && !value.equals("") ) {
         try {
            defaultValue = Float.parseFloat (value);
         } catch (NumberFormatException e) {
            Debug.trace ("CommonService", 1, "Couldn't set default value to {" + value
                         + "} for attribute: " + toString ());
            Debug.katch("CommonService", e);
            throw e;
         }
      }
   }

   /**
    * Sets the default value of attribute from a Float
    *
    * @param defValue to set
    */
   public void setDefaultVal (Object defValue)  {
      
      try {
         defaultValue = ((Float) defValue).floatValue();
      } catch (NumberFormatException e) {
         Debug.trace ("CommonService", 1, "Couldn't set default value to {" + defValue
                         + "} for attribute: " + toString ());
         Debug.katch("CommonService", e);
         throw e;
      }
   }

   /**
    * Returns the minimum value allowed for attribute
    * 
    * @return minimum value of attribute
    */
   public final float getMinValue ()  {
      return minValue;
   }

   /**
    * Returns the minimum value allowed for attribute as a String
    * 
    * @return minimum value of attribute
    */
   public final String getMinValueAsString ()  {
      
      return Float.toString (minValue);
   }

   /**
    * Returns the minimum value allowed for attribute as a Float
    * 
    * @return minimum value of attribute as a Float
    */
   public Object getMinVal ()  {
      
      return new Float (minValue);
   }
   
   /**
    * Sets the minimum value allowed for attribute from Float 
    * 
    * @param minVal minimum value of attribute from Float 
    */
   public void setMinVal (Object minVal)  {

       try{
      minValue = ((Float) minVal).floatValue();
       } catch (NumberFormatException e) {
           Debug.trace( "CommonService", 1, "Couldn't set min value to {" + minVal 
                   + "} for attribute: " +toString() );
           Debug.katch( "CommonService", e );
           throw e;
       }
       
   }
   
   /**
    * Sets the minimum value allowed for attribute to value 
    * 
    * @param value minimum value of attribute
    */
   public final void setMinValue (float value)  {
      minValue = value;
   }

   /**
    * Sets the minimum value allowed for attribute from a string value
    * 
    * @param value to set
    */
   public void setMinValue (String value)  {
      // Null or "" leaves minValue unchanged; unparsable text is logged and rethrown.
      if (value != null && !value.equals("") ) {
         try {
            minValue = Float.parseFloat (value);
         } catch (NumberFormatException e) {
             Debug.trace( "CommonService", 1, "Couldn't set min value to {" + value 
                     + "} for attribute: " +toString() );
            Debug.katch("CommonService", e);
            throw e;
         }
      }
   }

   /**
    * Returns the maximum value allowed for attribute
    * 
    * @return maximum value of attribute
    */
   public final float getMaxValue ()  {
      return maxValue;
   }

   /**
    * Returns the maximum value allowed for attribute as a String
    * 
    * @return maximum value of attribute as a String
    */
   public final String getMaxValueAsString ()  {
      
      return Float.toString (maxValue);
   }

   /**
    * Returns the maximum value allowed for attribute as a Float
    * 
    * @return maximum value of attribute as a Float
    */
   public Object getMaxVal ()  {
      
      return new Float (maxValue);
   }

   /**
    * Sets the maximum value allowed for Bounded Attribute Types to maxVal 
    * 
    * @param maxVal maximum value allowed for Bounded Attribute Types
    */
   public void setMaxVal (Object maxVal) {

       try{
      maxValue = ((Float) maxVal).floatValue();
       } catch (NumberFormatException e) {
           Debug.trace( "CommonService", 1, "Couldn't set max value to {" + maxVal 
                   + "} for attribute: " +toString() );
           Debug.katch( "CommonService", e );
           throw e;
       }
  }
   /**
    * Sets the maximum value allowed for attribute to value 
    * 
    * @param value maximum value of attribute
    */
   public final void setMaxValue (float value)  {
      
      maxValue = value;
   }

   /**
    * Sets the maximum value allowed for attribute from a string value
    * 
    * @param value to set
    */
   public final void setMaxValue (String value)  {
      // Null or "" leaves maxValue unchanged; unparsable text is logged and rethrown.
      if (value != null && !value.equals("") ) {
          
         try {
            maxValue = Float.parseFloat (value);
         } catch (NumberFormatException e) {
             Debug.trace( "CommonService", 1, "Couldn't set max value to {" + value 
                     + "} for attribute: " +toString() );
            Debug.katch("CommonService", e);
            throw e;
         }
      }
   }

   /**
    * Checks the current value against the existing min/max values.  
    * 
    * @return true if the current value lies within the range
    */
   public final boolean isValid ()  {
      
      boolean status = false;
      
      // Both bounds are inclusive. A NaN current value fails both comparisons, so it is never
      // valid.
      if ((currentValue <= maxValue) && (currentValue >= minValue)) {
         status = true;
      }
      
      return status;
   }
   /**
    * Checks a value against the existing min/max values.  
    * 
    * @param value to check
    * @return true if the value lies within the range
    */
   public final boolean isValid (float value)  {
      
      boolean status = false;
      
      // Same inclusive check as isValid(), applied to the given value instead of the current one;
      // the stored bounds are not changed.
      if ((value <= maxValue) && (value >= minValue)) {
         status = true;
      }
      
      return status;
   }

   /**
    * Performs a check to validate a value to the passed min/max values.  
    * 
    * @param min valid minimum
    * @param max valid maximum
    */
   public final boolean isValid (String min, String max)  {
      
      boolean valid = false;
      
      // A null or unparsable min or max makes the check return false rather than throw.
      try {
         float value    = currentValue;
         float minVal = Float.parseFloat (min);
         float maxVal = Float.parseFloat (max);
         
         if ((value <= maxVal) && (value >= minVal)) {
            valid = true;
         }
      } catch (Exception e) {
         valid = false;
      }
      
      return valid;
   }

   /**
    * Performs a check to validate a value to the passed min/max values.  
    * 
    * @param min valid minimum
    * @param max valid maximum
    *  
    */
   public final Boundary validateRange (String min, String max)  {
      
      // State codes set below: 0 means within [min, max], 2 means above max, 3 means below min,
      // and 1 means min or max could not be parsed. For states 2 and 3 the offending value is also
      // stored as a string.
      Boundary bval = new Boundary ();
      
      try {
         float value    = currentValue;
         float minVal = Float.parseFloat (min);
         float maxVal = Float.parseFloat (max);
        // The max test comes first, so a value above max reports 2 even when min is larger than
        // max.
        if ((value <= maxVal) ) {
           if ((value >= minVal)) {
              bval.setState (Boundary.SUCCESS);
           } else {
              bval.setState (Boundary.MIN);
              bval.setValue( Float.toString(value) );
           }
        } else {
           bval.setState (Boundary.MAX);
           bval.setValue( Float.toString(value) );
        }
      } catch (Exception e) {
         // Parsing failures, including a null min or max, end up here as state 1, with no value
         // recorded.
         bval.setState (Boundary.FAILED);
      }
      
      return bval;
   }
   
   /**
    * Compares 2 ZFloat objects.  Returns true if all attributes are the same, 
    * false otherwise. 
    * 
    * @param attrType 
    * @return equality
    */
   public boolean equals (Object attrType) {
   
      boolean status = false;
      
      try {
         // A non-ZFloat or null argument fails the cast and falls into the catch, giving false
         // instead of an exception.
         ZFloat attr = (ZFloat) attrType;
      
         // Every float is compared with ==, so two objects holding NaN in any field are never
         // equal.
         if (super.equals (attr)                                 &&
            (currentValue == attr.getCurrentValue ()) && (oldValue == attr.getOldValue ()) &&
            (defaultValue == attr.getDefaultValue ()) && (minValue == attr.getMinValue ()) &&
            (maxValue == attr.getMaxValue ())) {
            
            status = true;
         }
      } catch (Exception e) {
         status = false;
      }
      
      return status;
   }
   
   /**
    * Formats the current value for Data Store storage
    * 
    */
    public String getValueForDS() {
        return getCurrentValueAsString();
    }

   /**
    * The clone method is used to get a copy of an object that is 
    * separate and independent of the original object. 
    * The calling routine can modify the new object and its attributes 
    * without affecting the originals.
    * 
    * @return clone of this ZFloat object
    */
   public Object clone () {
      // Cloning goes through the copy constructor, so the clone is independent in all five values.
      return new ZFloat (this);
   }
   
   public StringBuffer toString (StringBuffer buf) {
      
      final String eol = OperationStatus.LINESEP;
      
      // Appends to the buffer returned by the base class, so base fields come first, then one line
      // per value using the platform line separator.
      buf = super.toString (buf);
      buf.append ("oldValue: ")     .append (oldValue).append (eol);
      buf.append ("defaultValue: ") .append (defaultValue).append (eol);
      buf.append ("minValue: ")     .append (minValue).append (eol);
      buf.append ("maxValue: ")     .append (maxValue).append (eol);
      
      return buf;
   }
   
   protected float  currentValue = 0.0f;
   protected float  oldValue     = 0.0f;
   protected float  defaultValue = 0.0f;
   /**
    * Float.MIN_VALUE is the smallest positive float, not the most negative one. The default here is
    * the most negative finite float, so zero and negative current values pass the minimum in isValid().
    */
   protected float  minValue     = -Float.MAX_VALUE;
   protected float  maxValue     = Float.MAX_VALUE;
}

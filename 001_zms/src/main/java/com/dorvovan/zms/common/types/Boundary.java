package com.dorvovan.zms.common.types;

/**
 *  This class holds the state and value for a boundary.
 */
public class Boundary
{
   /**
    *  State is success.
    */
   public static final int SUCCESS = 0;

   /**
    *  State is failed. 
    */
   public static final int FAILED = 1;

   /**
    *  Out of the upper boundary.
    */
   public static final int MAX = 2;

   /**
    *  Out of the lower boundary.
    */
   public static final int MIN = 3;

   /**
    *  Create an instance.
    */
   public Boundary()
   {
   }

   /**
    *  Create an instance.
    * 
    *  @param newState  - One of <code>SUCCESS, FAILED, MAX, or MIN</code>.
    *  @param val       - The value the state was set from.
    */
   public Boundary(int newState, String val)
   {
      // The state is stored as given; nothing here checks that it is one of the four constants.
      state = newState;
      value = val;
   }

   /**
    *  Get the state.
    * 
    *  @return One of <code>SUCCESS, FAILED, MAX, or MIN</code>.
    */
   public int getState()
   {
      return state;
   }

   /**
    *  Set the new state.
    * 
    *  @param newState  - One of <code>SUCCESS, FAILED, MAX, or MIN</code>.
    */
   public void setState(int newState)
   {
      state = newState;
   }

   /**
    *  Get the value for the current state.
    * 
    *  @return The value the state was set from.
    */
   public String getValue()
   {
      return value;
   }

   /**
    *  Set the value for this state.
    * 
    *  @param val       - The value the state was set from.
    */
   public void setValue(String val)
   {
      value = val;
   }

   /**
    * A new Boundary starts as SUCCESS with a null value until a setter or the two-argument
    * constructor changes them.
    */
   private int state = SUCCESS;

   private String value = null;
}

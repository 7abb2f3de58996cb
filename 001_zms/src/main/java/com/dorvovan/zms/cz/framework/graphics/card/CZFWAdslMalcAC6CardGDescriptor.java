package com.dorvovan.zms.cz.framework.graphics.card;

/** Card geometry descriptor for the ADSL MALC AC6 card.
 */

public class CZFWAdslMalcAC6CardGDescriptor extends CZFWCardGDescriptor
{
  /** Constructs a non-inverted card geometry descriptor. */
  public CZFWAdslMalcAC6CardGDescriptor()
  {
  }
  
  /** Overloaded constructor. Specifying true here constructs an
    * inverted card geometry descriptor.
    */
  public CZFWAdslMalcAC6CardGDescriptor(boolean isInverted)
  { 
    // Passing true gives the inverted geometry; the no-arg constructor uses the base default.
    super(isInverted);
  }
  
  
  /** Return the singleton instance */
  public static CZFWAdslMalcAC6CardGDescriptor instance(boolean isInverted)
  {
    // Only two instances ever exist, one per orientation, both built when the class loads.
    if (isInverted)
      return invertedInstance;
    else
      return instance;
  }
  
  
  /** Return the type key identifying the card type. */
  protected String getTypeKey()
  {
    // The same key is returned for both orientations; only the geometry differs.
    return TYPE_KEY;
  }
  
  
//Data items
  private static CZFWAdslMalcAC6CardGDescriptor instance         = new CZFWAdslMalcAC6CardGDescriptor();
  /**
   * Built with true, so this is the instance returned for inverted cards.
   */
  private static CZFWAdslMalcAC6CardGDescriptor invertedInstance = new CZFWAdslMalcAC6CardGDescriptor(true);
  
  //Constants
  private static final String TYPE_KEY = "ADSL_MALC_AC6_32";
}

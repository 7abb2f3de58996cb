package com.dorvovan.zms.cz.framework.graphics.card;

/** Card geometry descriptor for the Active Ethernet card.
 */

public class CZFWActiveEth10CardGDescriptor extends CZFWCardGDescriptor
{
  /** Constructs a non-inverted card geometry descriptor. */
  public CZFWActiveEth10CardGDescriptor()
  {
  }
  
  /** Overloaded constructor. Specifying true here constructs an
    * inverted card geometry descriptor.
    */
  public CZFWActiveEth10CardGDescriptor(boolean isInverted)
  { 
    // Passing true gives the inverted geometry; the no-arg constructor uses the base default.
    super(isInverted);
  }
  
  
  /** Return the singleton instance */
  public static CZFWActiveEth10CardGDescriptor instance(boolean isInverted)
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
  private static CZFWActiveEth10CardGDescriptor instance         = new CZFWActiveEth10CardGDescriptor();
  /**
   * Built with true, so this is the instance returned for inverted cards.
   */
  private static CZFWActiveEth10CardGDescriptor invertedInstance = new CZFWActiveEth10CardGDescriptor(true);
  
  //Constants
  private static final String TYPE_KEY = "ACTIVE_ETH10";
}

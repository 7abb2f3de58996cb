package com.dorvovan.zms.cz.framework.graphics.card;

/** Card geometry descriptor for the _E3 card.
 */

public class CZFWAtmAal25E3CardGDescriptor extends CZFWCardGDescriptor
{
  /** Return the singleton instance */
  public static CZFWAtmAal25E3CardGDescriptor instance()
  {
    // Created when the class loads, so never null.
    return instance;
  }
  
  
  /** Return the type key identifying the card type. */
  protected String getTypeKey()
  {
    // Keep in step with the label key used by the matching card class.
    return TYPE_KEY;
  }
  
  
//Data items
  private static CZFWAtmAal25E3CardGDescriptor instance = new CZFWAtmAal25E3CardGDescriptor();
  
  //Constants
  private static final String TYPE_KEY = "ATM_AAL25_E3";  
}

package com.dorvovan.zms.cz.framework.graphics.card;

/** Card geometry descriptor for the ADSL card.
 */

public class CZFWAdslCardGDescriptor extends CZFWCardGDescriptor
{
  /** Return the singleton instance */
  public static CZFWAdslCardGDescriptor instance()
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
  private static CZFWAdslCardGDescriptor instance = new CZFWAdslCardGDescriptor();
  
  //Constants
  private static final String TYPE_KEY = "ADSL";  
}

package com.dorvovan.zms.cz.framework.graphics.card;

/** Card geometry descriptor for the ATM_TRUNKING cards.
 */

public class CZFWAtmTrkCardGDescriptor extends CZFWCardGDescriptor
{
  /** Return the singleton instance */
  public static CZFWAtmTrkCardGDescriptor instance()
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
  private static CZFWAtmTrkCardGDescriptor instance = new CZFWAtmTrkCardGDescriptor();
  
  //Constants
  private static final String TYPE_KEY = "ATM_Trunking";    
  
}

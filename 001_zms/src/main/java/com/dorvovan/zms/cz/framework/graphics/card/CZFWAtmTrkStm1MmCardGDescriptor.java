package com.dorvovan.zms.cz.framework.graphics.card;

/** Card geometry descriptor for the STM1_MM card.
 */

public class CZFWAtmTrkStm1MmCardGDescriptor extends CZFWCardGDescriptor
{
  /** Return the singleton instance */
  public static CZFWAtmTrkStm1MmCardGDescriptor instance()
  {
    // Created when the class loads, so never null.
    return instance;
  }
  
  
  /** Return the type key identifying the card type. */
  protected String getTypeKey()
  {
    // This key differs from the label key the matching card class looks up.
    return TYPE_KEY;
  }
  
  
//Data items
  private static CZFWAtmTrkStm1MmCardGDescriptor instance = new CZFWAtmTrkStm1MmCardGDescriptor();
  
//Constants
  private static final String TYPE_KEY = "ATM_Trunk_STM1_MM";   
  
}

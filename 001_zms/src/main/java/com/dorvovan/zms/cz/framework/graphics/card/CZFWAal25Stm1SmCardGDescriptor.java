package com.dorvovan.zms.cz.framework.graphics.card;

/** Card geometry descriptor for the STM1_SM card.
 */

public class CZFWAal25Stm1SmCardGDescriptor extends CZFWCardGDescriptor
{
  /** Return the singleton instance */
  public static CZFWAal25Stm1SmCardGDescriptor instance()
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
  private static CZFWAal25Stm1SmCardGDescriptor instance = new CZFWAal25Stm1SmCardGDescriptor();
  
//Constants
  private static final String TYPE_KEY = "AAL25_STM1_SM";
}

package com.dorvovan.zms.cz.framework.graphics.card;

/** Card geometry descriptor for the _STM1_MM card.
 */

public class CZFWAal5Stm1MmCardGDescriptor extends CZFWCardGDescriptor
{
  /** Return the singleton instance */
  public static CZFWAal5Stm1MmCardGDescriptor instance()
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
  private static CZFWAal5Stm1MmCardGDescriptor instance = new CZFWAal5Stm1MmCardGDescriptor();
  
  //Constants
  private static final String TYPE_KEY = "AAL5_STM1_MM";    
}

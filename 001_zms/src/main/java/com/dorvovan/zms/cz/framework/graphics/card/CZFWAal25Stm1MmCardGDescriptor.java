package com.dorvovan.zms.cz.framework.graphics.card;

/** Card geometry descriptor for the _STM1_MM card.
 */

public class CZFWAal25Stm1MmCardGDescriptor extends CZFWCardGDescriptor
{
  /** Return the singleton instance */
  public static CZFWAal25Stm1MmCardGDescriptor instance()
  {
    // Created eagerly when the class loads, so this never returns null.
    return instance;
  }
  
  
  /** Return the type key identifying the card type. */
  protected String getTypeKey()
  {
    // Both this key and the label key in the card class read "AAL25_STM1_MM"; change them
    // together.
    return TYPE_KEY;
  }
  
  
//Data items
  private static CZFWAal25Stm1MmCardGDescriptor instance = new CZFWAal25Stm1MmCardGDescriptor();

//Constants
  private static final String TYPE_KEY = "AAL25_STM1_MM";
}

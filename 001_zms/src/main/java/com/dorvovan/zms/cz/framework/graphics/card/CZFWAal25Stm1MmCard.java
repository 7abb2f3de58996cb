package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.resources.CZRResBundle;

/** This is the front face card card for STM-1-MM cards. */

public class CZFWAal25Stm1MmCard extends CZFWCardGDelegate
{
  /** Constructor. Call base constructor */
  public CZFWAal25Stm1MmCard()
  {
    // The descriptor is a shared singleton, so every card of this type draws from the same
    // geometry object.
    super(CZFWAal25Stm1MmCardGDescriptor.instance());
  }
  
  
  /**
   * Looks up the label in the application properties bundle under the same key as the descriptor's
   * type key.
   */
  protected String getLabel()
  {
    return CZRResBundle.getString("properties.application", "AAL25_STM1_MM");
  }
  
}

package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.resources.CZRResBundle;

/** This is the front face card card for STM-1-MM cards. */

public class CZFWAal5Stm1MmCard extends CZFWCardGDelegate
{
  /** Constructor. Call base constructor */
  public CZFWAal5Stm1MmCard()
  {
    // Shares one descriptor instance across all cards of this type.
    super(CZFWAal5Stm1MmCardGDescriptor.instance());
  }
  
  /**
   * Bundle key matches this card's descriptor type key.
   */
  protected String getLabel()
  {
    return CZRResBundle.getString("properties.application", "AAL5_STM1_MM");
  }
  
}

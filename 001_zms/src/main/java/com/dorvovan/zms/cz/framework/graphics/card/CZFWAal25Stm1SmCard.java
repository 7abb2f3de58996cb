package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.resources.CZRResBundle;

/** This is the front face card card for STM-1-SM cards. */

public class CZFWAal25Stm1SmCard extends CZFWCardGDelegate
{
  /** Constructor. Call base constructor */
  public CZFWAal25Stm1SmCard()
  {
    // Shares one descriptor instance across all cards of this type.
    super(CZFWAal25Stm1SmCardGDescriptor.instance());
  }
  
  
  /**
   * Bundle key matches this card's descriptor type key.
   */
  protected String getLabel()
  {    
    return CZRResBundle.getString("properties.application", "AAL25_STM1_SM");
  }
  
}

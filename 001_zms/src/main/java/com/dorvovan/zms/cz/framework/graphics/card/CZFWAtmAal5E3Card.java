package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.resources.CZRResBundle;

/** This is the front face card card for ATM_AAL5_E3 cards. */

public class CZFWAtmAal5E3Card extends CZFWCardGDelegate
{
  /** Constructor. Call base constructor */
  public CZFWAtmAal5E3Card()
  {
    // Shares one descriptor instance across all cards of this type.
    super(CZFWAtmAal5E3CardGDescriptor.instance());
  }
  
  /**
   * Bundle key matches this card's descriptor type key.
   */
  protected String getLabel()
  {
    return CZRResBundle.getString("properties.application", "ATM_AAL5_E3");
  }
}

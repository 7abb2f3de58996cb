package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.resources.CZRResBundle;

/** This is the front face card card for ATM_AAL5_T3 cards. */

public class CZFWAtmAal5T3Card extends CZFWCardGDelegate
{
  /** Constructor. Call base constructor */
  public CZFWAtmAal5T3Card()
  {
    // Shares one descriptor instance across all cards of this type.
    super(CZFWAtmAal5T3CardGDescriptor.instance());
  }
  
  protected String getLabel()
  {
    // Bundle key matches this card's descriptor type key.
    return CZRResBundle.getString("properties.application", "ATM_AAL5_T3");
  }
  
}

package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.resources.CZRResBundle;

/** This is the front face card card for ADSL cards. */

public class CZFWAdslCard extends CZFWCardGDelegate
{
  /** Constructor. Call base constructor */
  public CZFWAdslCard()
  {
    // Shares one descriptor instance across all cards of this type.
    super(CZFWAdslCardGDescriptor.instance());
  }
  
  
  protected String getLabel()
  {
    // Bundle key matches this card's descriptor type key.
    return CZRResBundle.getString("properties.application", "ADSL");
  }
  
}

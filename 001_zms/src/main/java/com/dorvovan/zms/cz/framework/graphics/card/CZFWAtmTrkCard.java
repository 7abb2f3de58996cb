package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.resources.CZRResBundle;

/** This is the front face card card for ATM trunking cards. */

public class CZFWAtmTrkCard extends CZFWCardGDelegate
{
  /** Constructor. Call base constructor */
  public CZFWAtmTrkCard()
  {
    // Shares one descriptor instance across all cards of this type.
    super(CZFWAtmTrkCardGDescriptor.instance());
  }
  
  
  protected String getLabel()
  {
    // Bundle key matches this card's descriptor type key, "ATM_Trunking".
    return CZRResBundle.getString("properties.application", "ATM_Trunking");
  }
}

package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.resources.CZRResBundle;

/** This is the front face card card for ATM_TRUNKING_STM1_MM cards. */

public class CZFWAtmTrkStm1MmCard extends CZFWCardGDelegate
{
  /** Constructor. Call base constructor */
  public CZFWAtmTrkStm1MmCard()
  {
    // Shares one descriptor instance across all cards of this type.
    super(CZFWAtmTrkStm1MmCardGDescriptor.instance());
  }
  
  
  protected String getLabel()
  {
    // Uses the "ATM_Trunking" label key, not this card's own type key "ATM_Trunk_STM1_MM", so it
    // shows the same label as the plain trunking card.
    return CZRResBundle.getString("properties.application", "ATM_Trunking");
  }
  
}

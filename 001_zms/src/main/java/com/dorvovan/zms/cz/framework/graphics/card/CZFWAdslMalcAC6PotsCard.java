package com.dorvovan.zms.cz.framework.graphics.card;

/** This is the front face card card for ADSL MALC AC6 POTS cards. */

public class CZFWAdslMalcAC6PotsCard extends CZFWCardGDelegate
{
  /** Constructor. Call base constructor */
  public CZFWAdslMalcAC6PotsCard(boolean isInverted)
  {
    // Picks one of two shared descriptors, so inverted and upright cards keep separate geometry.
    super(CZFWAdslMalcAC6PotsCardGDescriptor.instance(isInverted));
  }
  
  
  /**
   * No text label is drawn for this card.
   */
  protected String getLabel()
  {
    return "";
  }
  
  
}

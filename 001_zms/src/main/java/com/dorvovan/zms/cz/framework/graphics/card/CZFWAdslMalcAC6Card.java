package com.dorvovan.zms.cz.framework.graphics.card;

/** This is the front face card card for ADSL cards. */

public class CZFWAdslMalcAC6Card extends CZFWCardGDelegate
{
  /** Constructor. Call base constructor */
  public CZFWAdslMalcAC6Card(boolean isInverted)
  {
    // Picks one of two shared descriptors, so inverted and upright cards keep separate geometry.
    super(CZFWAdslMalcAC6CardGDescriptor.instance(isInverted));
  }
  
  
  /**
   * No text label is drawn for this card.
   */
  protected String getLabel()
  {
    return "";
  }
}

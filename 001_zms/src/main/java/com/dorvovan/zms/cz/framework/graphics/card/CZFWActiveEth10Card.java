package com.dorvovan.zms.cz.framework.graphics.card;

/** This is the front face card card for Active Ethernet cards. */

public class CZFWActiveEth10Card extends CZFWCardGDelegate
{
  /** Constructor. Call base constructor */
  public CZFWActiveEth10Card(boolean isInverted)
  {
    // Picks one of two shared descriptors, so inverted and upright cards keep separate geometry.
    super(CZFWActiveEth10CardGDescriptor.instance(isInverted));
  }
  
  
  /**
   * No text label is drawn for this card.
   */
  protected String getLabel()
  {
    return "";
  }
}

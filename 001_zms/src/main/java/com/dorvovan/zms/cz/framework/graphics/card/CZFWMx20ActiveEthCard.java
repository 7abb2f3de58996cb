package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMx20ActiveEthCard extends CZFWCardGDelegate
{
  /**
   * Constructs an instance of CZFWCard.
   * 
   * @param inverted whether the inverted descriptor is used
   */
  public CZFWMx20ActiveEthCard(boolean inverted)
  {
    // Picks the shared normal or inverted descriptor; no descriptor is created per card.
    super(CZFWMx20ActiveEthCardGDescriptor.instance(inverted));
  }

  /**
   * Gets the label.
   */
 
  protected String getLabel()
  {
    return ""; // we don't need the label
  }

}

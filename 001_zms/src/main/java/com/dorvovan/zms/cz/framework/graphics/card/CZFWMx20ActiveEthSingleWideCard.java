package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMx20ActiveEthSingleWideCard extends CZFWCardGDelegate
{
  /**
   * Constructs an instance of CZFWCard.
   * 
   * @param inverted whether the inverted descriptor is used
   */
  public CZFWMx20ActiveEthSingleWideCard(boolean inverted)
  {
    // Picks the shared normal or inverted descriptor by the flag; descriptors are never built per
    // card.
    super(CZFWMx20ActiveEthSingleWideCardGDescriptor.instance(inverted));
  }

  /**
   * Gets the label.
   */
 
  protected String getLabel()
  {
    return ""; // we don't need the label
  }

}

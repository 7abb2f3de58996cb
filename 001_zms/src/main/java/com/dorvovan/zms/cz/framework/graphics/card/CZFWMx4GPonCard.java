package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMx4GPonCard extends CZFWCardGDelegate
{
  /**
   * Constructs an instance of CZFWCard.
   * 
   * @param inverted whether the inverted descriptor is used
   */
  public CZFWMx4GPonCard(boolean inverted)
  {
    // Picks the shared descriptor by the flag; there is no no-arg constructor here.
    super(CZFWMx4GPonCardGDescriptor.instance(inverted));
  }

  /**
   * Gets the label.
   */
 
  protected String getLabel()
  {
    return ""; // we don't need the label
  }

}

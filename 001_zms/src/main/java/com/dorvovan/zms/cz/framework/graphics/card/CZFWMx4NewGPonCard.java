package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMx4NewGPonCard extends CZFWCardGDelegate
{
  /**
   * Constructs an instance of CZFWCard.
   * 
   * @param inverted whether the inverted descriptor is used
   */
  public CZFWMx4NewGPonCard(boolean inverted)
  {
    // Picks the shared descriptor by the flag; there is no no-arg constructor here.
    super(CZFWMx4NewGPonCardGDescriptor.instance(inverted));
  }

  /**
   * Gets the label.
   */
 
  protected String getLabel()
  {
    return ""; // we don't need the label
  }

}

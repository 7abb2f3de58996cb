package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxBondedGShdslCard extends CZFWCardGDelegate
{
  /**
   * Constructs an instance of CZFWCard.
   * 
   * @param inverted whether the inverted descriptor is used
   */
  public CZFWMxBondedGShdslCard(boolean inverted)
  {
    // Picks the shared normal or inverted descriptor; there is no no-arg constructor here.
    super(CZFWMxBondedGShdslCardGDescriptor.instance(inverted));
  }

  /**
   * Gets the label.
   */
 
  protected String getLabel()
  {
    return ""; // we don't need the label
  }

}

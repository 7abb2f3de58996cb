package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxBondedAdsl72BCard extends CZFWCardGDelegate
{
  /**
   * Constructs an instance of CZFWCard.
   * 
   * @param inverted whether the inverted descriptor is used
   */
  public CZFWMxBondedAdsl72BCard(boolean inverted)
  {
    super(CZFWMxBondedAdsl72BCardGDescriptor.instance(inverted));
  }
  
  /**
   * Defaults to the non-inverted descriptor.
   */
  public CZFWMxBondedAdsl72BCard()
  {
    this(false);
  }

  /**
   * Gets the label.
   */
 
  protected String getLabel()
  {
    return ""; // we don't need the label
  }

}

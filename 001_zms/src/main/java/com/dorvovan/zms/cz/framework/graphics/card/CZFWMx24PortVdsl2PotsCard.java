package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMx24PortVdsl2PotsCard extends CZFWCardGDelegate
{
  /**
   * Constructs an instance of CZFWCard.
   * 
   * @param inverted whether the inverted descriptor is used
   */
  public CZFWMx24PortVdsl2PotsCard(boolean inverted)
  {
    super(CZFWMx24PortVdsl2PotsCardGDescriptor.instance(inverted));
  }
  
  /**
   * Defaults to the non-inverted descriptor.
   */
  public CZFWMx24PortVdsl2PotsCard()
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

package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMx20ActiveEthSscsfpCard extends CZFWCardGDelegate
{
  /**
   * Constructs an instance of CZFWCard.
   * 
   * @param inverted whether the inverted descriptor is used
   */
  public CZFWMx20ActiveEthSscsfpCard(boolean inverted)
  {
    super(CZFWMx20ActiveEthSscsfpCardGDescriptor.instance(inverted));
  }
  
  /**
   * Defaults to the non-inverted descriptor.
   */
  public CZFWMx20ActiveEthSscsfpCard()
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

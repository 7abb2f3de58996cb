package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMx24PortVdsl2Card extends CZFWCardGDelegate
{
  /**
   * Constructs an instance of CZFWCard.
   * 
   * @param inverted whether the inverted descriptor is used
   */
  public CZFWMx24PortVdsl2Card(boolean inverted)
  {
    super(CZFWMx24PortVdsl2CardGDescriptor.instance(inverted));
  }
  
  /**
   * Defaults to the non-inverted descriptor.
   */
  public CZFWMx24PortVdsl2Card()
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

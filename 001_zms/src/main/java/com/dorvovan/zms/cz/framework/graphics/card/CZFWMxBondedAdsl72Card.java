package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxBondedAdsl72Card extends CZFWCardGDelegate
{
  /**
   * Constructs an instance of CZFWCard.
   * 
   * @param inverted whether the inverted descriptor is used
   */
  public CZFWMxBondedAdsl72Card(boolean inverted)
  {
    super(CZFWMxBondedAdsl72CardGDescriptor.instance(inverted));
  }
  
  /**
   * Defaults to the non-inverted descriptor.
   */
  public CZFWMxBondedAdsl72Card()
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

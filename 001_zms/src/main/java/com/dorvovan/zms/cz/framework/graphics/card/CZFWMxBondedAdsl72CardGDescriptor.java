/*
 * Holds the graphics descriptors keyed MX_BONDED_ADSL_72, one normal and one inverted, each built
 * once when the class loads.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxBondedAdsl72CardGDescriptor extends CZFWCardGDescriptor
{
  private CZFWMxBondedAdsl72CardGDescriptor()
  {
    super();
  }
  
  private CZFWMxBondedAdsl72CardGDescriptor(boolean inverted)
  {
    super(inverted);
  }

  /**
   * Both constructors are private, so this method is the only way in. The same flag always returns
   * the same shared object.
   */
  public static CZFWMxBondedAdsl72CardGDescriptor instance(boolean inverted)
  {
    return (inverted) ? invertedInstance : instance;
  }
  
  protected String getTypeKey()
  {
    return TYPE_KEY;
  }

  private static final String                        TYPE_KEY = "MX_BONDED_ADSL_72";
  private static CZFWMxBondedAdsl72CardGDescriptor    instance = new CZFWMxBondedAdsl72CardGDescriptor();
  private static CZFWMxBondedAdsl72CardGDescriptor    invertedInstance = new CZFWMxBondedAdsl72CardGDescriptor(true);
}

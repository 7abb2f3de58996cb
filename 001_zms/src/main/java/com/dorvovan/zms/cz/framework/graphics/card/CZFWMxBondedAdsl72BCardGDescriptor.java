/*
 * Holds the graphics descriptors keyed MX_BONDED_ADSL_72B, one normal and one inverted, both
 * created once at class initialization.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxBondedAdsl72BCardGDescriptor extends CZFWCardGDescriptor
{
  /**
   * Private constructors make the two static fields the only instances. Callers reach them solely
   * through instance(boolean), which selects by the inverted flag.
   */
  private CZFWMxBondedAdsl72BCardGDescriptor()
  {
    super();
  }
  
  private CZFWMxBondedAdsl72BCardGDescriptor(boolean inverted)
  {
    super(inverted);
  }

  public static CZFWMxBondedAdsl72BCardGDescriptor instance(boolean inverted)
  {
    return (inverted) ? invertedInstance : instance;
  }
  
  protected String getTypeKey()
  {
    return TYPE_KEY;
  }

  private static final String                        TYPE_KEY = "MX_BONDED_ADSL_72B";
  private static CZFWMxBondedAdsl72BCardGDescriptor    instance = new CZFWMxBondedAdsl72BCardGDescriptor();
  private static CZFWMxBondedAdsl72BCardGDescriptor    invertedInstance = new CZFWMxBondedAdsl72BCardGDescriptor(true);
}

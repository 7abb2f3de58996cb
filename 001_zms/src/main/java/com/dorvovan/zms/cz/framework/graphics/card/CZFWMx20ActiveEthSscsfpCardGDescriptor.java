/*
 * Supplies the graphics descriptor keyed MX_20_ACTIVE_ETH_SS_CSFP as a normal and an inverted
 * singleton, built when the class loads.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMx20ActiveEthSscsfpCardGDescriptor extends CZFWCardGDescriptor
{
  /**
   * Both constructors are private, so the two static fields are the only instances. Every caller
   * shares them through instance(boolean).
   */
  private CZFWMx20ActiveEthSscsfpCardGDescriptor()
  {
    super();
  }
  
  private CZFWMx20ActiveEthSscsfpCardGDescriptor(boolean inverted)
  {
    super(inverted);
  }

  public static CZFWMx20ActiveEthSscsfpCardGDescriptor instance(boolean inverted)
  {
    return (inverted) ? invertedInstance : instance;
  }
  
  protected String getTypeKey()
  {
    return TYPE_KEY;
  }

  private static final String                        TYPE_KEY = "MX_20_ACTIVE_ETH_SS_CSFP";
  private static CZFWMx20ActiveEthSscsfpCardGDescriptor    instance = new CZFWMx20ActiveEthSscsfpCardGDescriptor();
  private static CZFWMx20ActiveEthSscsfpCardGDescriptor    invertedInstance = new CZFWMx20ActiveEthSscsfpCardGDescriptor(true);
}

/*
 * Supplies the graphics descriptor keyed MX_20_ACTIVE_ETH_SW as two eagerly built static
 * instances, one normal and one inverted, selected by a flag.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMx20ActiveEthSingleWideCardGDescriptor extends CZFWCardGDescriptor
{
  public CZFWMx20ActiveEthSingleWideCardGDescriptor()
  {
    super();
  }

  public CZFWMx20ActiveEthSingleWideCardGDescriptor(boolean inverted)
  {
    super(inverted);
  }

  public static CZFWMx20ActiveEthSingleWideCardGDescriptor instance(boolean inverted)
  {
    // Never returns null once the class is loaded, since both fields are set during class
    // initialization. The public constructors still allow other, unshared instances.
    return (inverted) ? invertedInstance : instance;
  }

  protected String getTypeKey()
  {
    return TYPE_KEY;
  }

  private static final String                        TYPE_KEY = "MX_20_ACTIVE_ETH_SW";
  private static CZFWMx20ActiveEthSingleWideCardGDescriptor    instance = new CZFWMx20ActiveEthSingleWideCardGDescriptor();
  private static CZFWMx20ActiveEthSingleWideCardGDescriptor    invertedInstance = new CZFWMx20ActiveEthSingleWideCardGDescriptor(true);
}

/*
 * Supplies the graphics descriptor keyed MX_20_ACTIVE_ETH in a normal and an inverted form, both
 * built once when the class loads.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMx20ActiveEthCardGDescriptor extends CZFWCardGDescriptor
{
  public CZFWMx20ActiveEthCardGDescriptor()
  {
    super();
  }

  public CZFWMx20ActiveEthCardGDescriptor(boolean inverted)
  {
    super(inverted);
  }

  public static CZFWMx20ActiveEthCardGDescriptor instance(boolean inverted)
  {
    // Returns the same shared object on every call for a given flag. The public constructors can
    // still build further, separate instances.
    return (inverted) ? invertedInstance : instance;
  }

  protected String getTypeKey()
  {
    return TYPE_KEY;
  }

  private static final String                        TYPE_KEY = "MX_20_ACTIVE_ETH";
  private static CZFWMx20ActiveEthCardGDescriptor    instance = new CZFWMx20ActiveEthCardGDescriptor();
  private static CZFWMx20ActiveEthCardGDescriptor    invertedInstance = new CZFWMx20ActiveEthCardGDescriptor(true);
}

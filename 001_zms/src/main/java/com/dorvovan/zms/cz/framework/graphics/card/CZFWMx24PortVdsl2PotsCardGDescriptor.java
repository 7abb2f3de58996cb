/*
 * Holds the normal and inverted graphics descriptors keyed MX_24_PORT_VDSL2_POTS, each created
 * once when the class loads.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMx24PortVdsl2PotsCardGDescriptor extends CZFWCardGDescriptor
{
  private CZFWMx24PortVdsl2PotsCardGDescriptor()
  {
    super();
  }
  
  private CZFWMx24PortVdsl2PotsCardGDescriptor(boolean inverted)
  {
    super(inverted);
  }

  /**
   * Both objects come from private constructors, so repeated calls with the same flag always hand
   * back the identical shared instance.
   */
  public static CZFWMx24PortVdsl2PotsCardGDescriptor instance(boolean inverted)
  {
    return (inverted) ? invertedInstance : instance;
  }
  
  protected String getTypeKey()
  {
    return TYPE_KEY;
  }

  private static final String                        TYPE_KEY = "MX_24_PORT_VDSL2_POTS";
  private static CZFWMx24PortVdsl2PotsCardGDescriptor    instance = new CZFWMx24PortVdsl2PotsCardGDescriptor();
  private static CZFWMx24PortVdsl2PotsCardGDescriptor    invertedInstance = new CZFWMx24PortVdsl2PotsCardGDescriptor(true);
}

/*
 * Holds the normal and inverted graphics descriptors keyed MX_24_PORT_VDSL2, each created once at
 * class initialization.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMx24PortVdsl2CardGDescriptor extends CZFWCardGDescriptor
{
  /**
   * Private constructors keep the two static fields as the only instances. A true flag in
   * instance() picks the inverted one, false the normal one.
   */
  private CZFWMx24PortVdsl2CardGDescriptor()
  {
    super();
  }
  
  private CZFWMx24PortVdsl2CardGDescriptor(boolean inverted)
  {
    super(inverted);
  }

  public static CZFWMx24PortVdsl2CardGDescriptor instance(boolean inverted)
  {
    return (inverted) ? invertedInstance : instance;
  }
  
  protected String getTypeKey()
  {
    return TYPE_KEY;
  }

  private static final String                        TYPE_KEY = "MX_24_PORT_VDSL2";
  private static CZFWMx24PortVdsl2CardGDescriptor    instance = new CZFWMx24PortVdsl2CardGDescriptor();
  private static CZFWMx24PortVdsl2CardGDescriptor    invertedInstance = new CZFWMx24PortVdsl2CardGDescriptor(true);
}

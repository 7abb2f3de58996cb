/*
 * Supplies the graphics descriptor keyed MX_4NEW_GPON as shared normal and inverted instances
 * created at class initialization.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMx4NewGPonCardGDescriptor extends CZFWCardGDescriptor
{
  public CZFWMx4NewGPonCardGDescriptor()
  {
    super();
  }

  public CZFWMx4NewGPonCardGDescriptor(boolean inverted)
  {
    super(inverted);
  }

  public static CZFWMx4NewGPonCardGDescriptor instance(boolean inverted)
  {
    // A true flag returns the inverted singleton, false the normal one. The public constructors do
    // not register anything with these fields.
    return (inverted) ? invertedInstance : instance;
  }

  protected String getTypeKey()
  {
    return TYPE_KEY;
  }

  private static final String   TYPE_KEY = "MX_4NEW_GPON";
  private static CZFWMx4NewGPonCardGDescriptor instance = new CZFWMx4NewGPonCardGDescriptor();
  private static CZFWMx4NewGPonCardGDescriptor invertedInstance = new CZFWMx4NewGPonCardGDescriptor(true);
}

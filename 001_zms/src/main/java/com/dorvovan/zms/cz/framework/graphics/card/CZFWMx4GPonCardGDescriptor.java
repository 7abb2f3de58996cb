/*
 * Supplies the graphics descriptor keyed MX_4_GPON as shared normal and inverted instances created
 * when the class loads.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMx4GPonCardGDescriptor extends CZFWCardGDescriptor
{
  public CZFWMx4GPonCardGDescriptor()
  {
    super();
  }

  public CZFWMx4GPonCardGDescriptor(boolean inverted)
  {
    super(inverted);
  }

  public static CZFWMx4GPonCardGDescriptor instance(boolean inverted)
  {
    // Shared objects are returned here, but the constructors are public, so other code may still
    // create extra instances.
    return (inverted) ? invertedInstance : instance;
  }

  protected String getTypeKey()
  {
    return TYPE_KEY;
  }

  private static final String   TYPE_KEY = "MX_4_GPON";
  private static CZFWMx4GPonCardGDescriptor instance = new CZFWMx4GPonCardGDescriptor();
  private static CZFWMx4GPonCardGDescriptor invertedInstance = new CZFWMx4GPonCardGDescriptor(true);
}

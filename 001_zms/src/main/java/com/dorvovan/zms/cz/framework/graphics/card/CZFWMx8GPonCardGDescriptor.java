/*
 * Supplies the graphics descriptor keyed MX_8_GPON as shared normal and inverted instances built
 * once when the class loads.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMx8GPonCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWMx8GPonCardGDescriptor()
  {
    super();
  }

  public CZFWMx8GPonCardGDescriptor(boolean inverted)
  {
    super(inverted);
  }

  public static CZFWMx8GPonCardGDescriptor instance(boolean inverted)
  {
    // Picks between the two shared objects by the flag. Instances built through the public
    // constructors are separate from these.
    return (inverted) ? invertedInstance : instance;
  }

  protected String getTypeKey()
  {
    return TYPE_KEY;
  }

  private static final String   TYPE_KEY = "MX_8_GPON";
  private static CZFWMx8GPonCardGDescriptor instance = new CZFWMx8GPonCardGDescriptor();
  private static CZFWMx8GPonCardGDescriptor invertedInstance = new CZFWMx8GPonCardGDescriptor(true);
}

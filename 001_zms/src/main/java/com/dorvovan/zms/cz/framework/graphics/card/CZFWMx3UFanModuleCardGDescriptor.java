/*
 * Provides the fan module's graphics descriptor keyed Mx3UFanModule, as a normal and an inverted
 * singleton built at class load.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMx3UFanModuleCardGDescriptor extends CZFWCardGDescriptor
{
  private CZFWMx3UFanModuleCardGDescriptor()
  {
    super();
  }
  
  private CZFWMx3UFanModuleCardGDescriptor(boolean inverted)
  {
    super(inverted);
  }
  
  public static CZFWMx3UFanModuleCardGDescriptor instance(boolean inverted)
  {
    return (inverted) ? invertedInstance : instance;
  }

  /**
   * TYPE_KEY is a compile-time constant, so this returns the key even if called while the static
   * instances are still being constructed.
   */
  protected String getTypeKey()
  {
    return TYPE_KEY;
  }
  
  private static final String                        TYPE_KEY = "Mx3UFanModule";
  private static CZFWMx3UFanModuleCardGDescriptor    instance = new CZFWMx3UFanModuleCardGDescriptor();
  private static CZFWMx3UFanModuleCardGDescriptor    invertedInstance = new CZFWMx3UFanModuleCardGDescriptor(true);
}

package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZFWMx3UFanModuleCard extends CZFWCardGDelegate
{
  /**
   * The argument is ignored: this constructor always takes the inverted descriptor, and the no-arg
   * one takes the normal descriptor.
   */
  public CZFWMx3UFanModuleCard(boolean inverted)
  {
    super(CZFWMx3UFanModuleCardGDescriptor.instance(true));
  }

  public CZFWMx3UFanModuleCard()
  {
    super(CZFWMx3UFanModuleCardGDescriptor.instance(false));
  }

  /**
   * Gets the label.
   */

  protected String getLabel()
  {
    return CZRResBundle.getString("properties.application", "FanModule");
  }
}

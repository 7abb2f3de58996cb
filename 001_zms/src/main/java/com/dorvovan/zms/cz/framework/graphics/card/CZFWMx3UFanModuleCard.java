package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZFWMx3UFanModuleCard extends CZFWCardGDelegate
{
  /**
   * Takes the inverted descriptor when the argument is true, else the normal one, as the no-arg
   * constructor does.
   */
  public CZFWMx3UFanModuleCard(boolean inverted)
  {
    super(CZFWMx3UFanModuleCardGDescriptor.instance(inverted));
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

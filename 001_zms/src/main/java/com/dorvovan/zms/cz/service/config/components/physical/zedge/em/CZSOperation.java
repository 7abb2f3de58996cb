/*
 * Gives a combo box with two wiring choices, code 1 for two wires and code 2 for four wires. The
 * labels are read from resources on the first construction.
 */
package com.dorvovan.zms.cz.service.config.components.physical.zedge.em;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSOperation extends CZFWComboBox
{
  private static Map itemMap;

  public CZSOperation()
  {
    super(getItems());
  }

  private static Map getItems()
  {
    // Returns the map already built, so all instances share one object.
    if (itemMap != null)
      return itemMap;

    itemMap = new HashMap();

    itemMap.put(new Integer(1), CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.", "properties.components",
        "Two_Wires"));
    itemMap.put(new Integer(2), CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.", "properties.components",
        "Four_Wires"));

    return itemMap;
  }
}

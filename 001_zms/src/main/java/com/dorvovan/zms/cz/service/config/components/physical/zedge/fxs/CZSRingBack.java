/*
 * A two-choice combo box, code 1 for on and code 2 for off. Its labels are fetched once and kept
 * in a shared static map.
 */
package com.dorvovan.zms.cz.service.config.components.physical.zedge.fxs;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSRingBack extends CZFWComboBox
{
  private static Map itemMap;

  public CZSRingBack() 
  {
    super(getItems());
  }

  private static Map getItems()
  {
    // The first construction fills the field, and later ones skip the lookups below.
    if (itemMap != null)
      return itemMap;

    itemMap = new HashMap();

    itemMap.put(new Integer(1),
        CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
        "properties.components", "On"));
    itemMap.put(new Integer(2),
        CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
        "properties.components", "Off"));

    return itemMap;
  }
}

/*
 * A combo box that pairs the integer codes 1 to 4 with localized labels for none, low, high and
 * both. The map is handed to the superclass constructor.
 */
package com.dorvovan.zms.cz.service.config.components.ip;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSIpStaticRouteAdvert extends CZFWComboBox
{
  private static Map itemMap;

  public CZSIpStaticRouteAdvert()
  {
    // getItems has to be static because it supplies the argument to the superclass constructor,
    // before any instance method can be called.
    super(getItems());
  }

  private static Map getItems()
  {
    // Once built, the map is reused, so every instance shares one map object.
    if (itemMap != null)
      return itemMap;

    itemMap = new HashMap();

    itemMap.put(new Integer(1), CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.", "properties.components", "None"));
    itemMap.put(new Integer(2), CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.", "properties.components", "Low"));
    itemMap.put(new Integer(3), CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.", "properties.components", "High"));
    itemMap.put(new Integer(4), CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.", "properties.components", "Both"));

    return itemMap;
  }
}

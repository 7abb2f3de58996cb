/*
 * Supplies a CZFWEnumValueTextField with labels for a user port's operational status. Keys 1 to 3
 * map to InService, ManualOOS and OOS from the components bundle. The map is built once and
 * shared.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSUserPortOperStatus extends CZFWEnumValueTextField 
{
  private static Map itemMap;


  public CZSUserPortOperStatus()
  {
    super(getItems());
  }
  private static Map getItems()
  {
    if (itemMap != null)
    {
      return(itemMap);
    }

    // A value outside 1 to 3 has no entry in this map.
    itemMap = new HashMap();

    itemMap.put(new Integer(1), CZRResBundle.getString(
                "com.dorvovan.zms.cz.service.config.",
                "properties.components", "InService"));

    itemMap.put(new Integer(2), CZRResBundle.getString(
                "com.dorvovan.zms.cz.service.config.",
                "properties.components", "ManualOOS"));

    itemMap.put(new Integer(3), CZRResBundle.getString(
                "com.dorvovan.zms.cz.service.config.",
                "properties.components", "OOS"));

    return itemMap;
  }
}

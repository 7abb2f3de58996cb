/*
 * Supplies the enum value text field with a map from status codes 1, 2 and 3 to the resource
 * labels Up, Down and Unknown.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZFWAal2ElcpIgOperStatus extends CZFWEnumValueTextField
{
  private static Map itemMap = null;

  public CZFWAal2ElcpIgOperStatus()
  {
     super (8, getItems());
  }

  private static Map getItems()
  {
    // The map is built on the first call and then kept in a static field, so every later instance
    // is given the same map object.
    if (itemMap != null){
      return itemMap;
    }

    itemMap = new HashMap();

    itemMap.put(new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Up"));
    itemMap.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Down"));
    itemMap.put(new Integer(3), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Unknown"));

    return itemMap;
  }
}

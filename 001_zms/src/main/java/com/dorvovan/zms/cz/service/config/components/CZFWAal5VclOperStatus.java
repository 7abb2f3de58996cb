/*
 * Maps the VCL operational status codes 1, 2 and 3 to the labels Up, Down and Unknown for display
 * in the enum value text field.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZFWAal5VclOperStatus extends CZFWEnumValueTextField
{
  private static Map itemMap = null;

  public CZFWAal5VclOperStatus()
  {
     super (6, getItems());
  }

  private static Map getItems()
  {
    // Only the first call builds the map. Later calls return the same static instance, so every
    // field of this type shares it.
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

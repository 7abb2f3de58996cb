/*
 * Builds the value-to-label map for a CZFWEnumValueTextField showing a user port's block status:
 * four states keyed 1 to 4, labelled from the components bundle. The map is made once and shared
 * by all instances.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSUserPortBlockStatus extends CZFWEnumValueTextField 
{
  /**
   * Static, so the bundle lookups happen only on the first construction.
   */
  private static Map itemMap;


  public CZSUserPortBlockStatus()
  {
    super(getItems());
  }

  private static Map getItems()
  {
    if (itemMap != null)
    {
      return(itemMap);
    }

    // Key 1 is Unblocked here, while CZSUserPortBlock uses 3 for Unblocked. Keys 2 to 4 name the
    // side that holds the block: Local, Remote or Both.
    itemMap = new HashMap();

    itemMap.put(new Integer(1), CZRResBundle.getString(
                "com.dorvovan.zms.cz.service.config.",
                "properties.components", "Unblocked"));

    itemMap.put(new Integer(2), CZRResBundle.getString(
                "com.dorvovan.zms.cz.service.config.",
                "properties.components", "Local"));

    itemMap.put(new Integer(3), CZRResBundle.getString(
                "com.dorvovan.zms.cz.service.config.",
                "properties.components", "Remote"));

    itemMap.put(new Integer(4), CZRResBundle.getString(
                "com.dorvovan.zms.cz.service.config.",
                "properties.components", "Both"));

    return itemMap;
  }
}

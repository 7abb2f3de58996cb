/*
 * Combo box for blocking a user port, with three choices keyed 1 to 3 and labelled from the
 * components bundle. The map is built during the first constructor call and reused by every later
 * instance.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSUserPortBlock extends CZFWComboBox
  {
    private static Map itemMap;

    public CZSUserPortBlock()
    {
      super(getItems());
    }

    private static Map getItems()
    {
      if (itemMap != null)
      {
        return(itemMap);
      }

      // The keys here are 1 Blocked, 2 Shutting_Down and 3 Unblocked. CZSUserPortBlockStatus files
      // Unblocked under key 1, so a number from one map cannot be looked up in the other.
      itemMap = new HashMap();

      itemMap.put(new Integer(1), CZRResBundle.getString(
                  "com.dorvovan.zms.cz.service.config.",
                  "properties.components", "Blocked"));

      itemMap.put(new Integer(2), CZRResBundle.getString(
                  "com.dorvovan.zms.cz.service.config.",
                  "properties.components", "Shutting_Down"));

      itemMap.put(new Integer(3), CZRResBundle.getString(
                  "com.dorvovan.zms.cz.service.config.",
                  "properties.components", "Unblocked"));
      return itemMap;
    }
  }

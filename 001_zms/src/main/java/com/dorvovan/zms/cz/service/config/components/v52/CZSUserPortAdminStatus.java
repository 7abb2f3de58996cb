/*
 * Combo box with two administrative states for a user port, keys 1 and 2. Labels come from the
 * components bundle, are built once by getItems and are shared by all instances through a static
 * field.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSUserPortAdminStatus extends CZFWComboBox
  {
    private static Map itemMap;

    public CZSUserPortAdminStatus()
    {
      super(getItems());
    }

    private static Map getItems()
    {
      // Later calls return the cached map, so the bundle is read only on the first construction.
      if (itemMap != null)
      {
        return(itemMap);
      }

      itemMap = new HashMap();

      itemMap.put(new Integer(1), CZRResBundle.getString(
                  "com.dorvovan.zms.cz.service.config.",
                  "properties.components", "In_Service"));

      itemMap.put(new Integer(2), CZRResBundle.getString(
                  "com.dorvovan.zms.cz.service.config.",
                  "properties.components", "Out_Of_Service"));

      return itemMap;
    }
  }

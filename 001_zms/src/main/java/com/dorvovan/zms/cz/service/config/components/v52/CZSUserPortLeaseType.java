/*
 * Combo box choosing a user port lease type from three entries keyed 1 to 3: Regular,
 * Permanent_Lease and Semi_Permanent_Lease. Labels come from the components bundle and are cached
 * in a static map shared by all instances.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSUserPortLeaseType extends CZFWComboBox
  {
    private static Map itemMap;

    public CZSUserPortLeaseType()
    {
      super(getItems());
    }

    private static Map getItems()
    {
      if (itemMap != null)
      {
        return(itemMap);
      }

      // Runs only on the first call; afterwards the same map object is returned to every new combo
      // box.
      itemMap = new HashMap();

      itemMap.put(new Integer(1), CZRResBundle.getString(
                  "com.dorvovan.zms.cz.service.config.",
                  "properties.components", "Regular"));

      itemMap.put(new Integer(2), CZRResBundle.getString(
                  "com.dorvovan.zms.cz.service.config.",
                  "properties.components", "Permanent_Lease"));

      itemMap.put(new Integer(3), CZRResBundle.getString(
                  "com.dorvovan.zms.cz.service.config.",
                  "properties.components", "Semi_Permanent_Lease"));

      return itemMap;
    }
  }

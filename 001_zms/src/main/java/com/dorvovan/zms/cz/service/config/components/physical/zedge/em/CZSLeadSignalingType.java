/*
 * Lists five lead signaling types, with codes 1 to 5 matched to the Type_I to Type_V resource
 * labels. The combo box builds its map once and hands that same map to every instance.
 */
package com.dorvovan.zms.cz.service.config.components.physical.zedge.em;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSLeadSignalingType extends CZFWComboBox
{
  private static Map itemMap; 

  public CZSLeadSignalingType()
  {
    super(getItems());
  }

  private static Map getItems()
  {
    // This check makes the lookups below run only on the first construction. Later changes to the
    // resources therefore do not reach new instances.
    if (itemMap != null)
      return itemMap;
    
    itemMap = new HashMap();

    itemMap.put(new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.","properties.components", "Type_I"));
    itemMap.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.","properties.components", "Type_II"));
    itemMap.put(new Integer(3), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.","properties.components", "Type_III"));
    itemMap.put(new Integer(4), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.","properties.components", "Type_IV"));
    itemMap.put(new Integer(5), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.","properties.components", "Type_V"));

    return itemMap;
  }
}

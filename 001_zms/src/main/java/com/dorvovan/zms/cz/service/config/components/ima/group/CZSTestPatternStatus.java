/*
 * Gives an enum value text field a cached map of test pattern status codes: 1 is Disabled, 2 is
 * Operating and 3 is Link_Fail, each a localized label.
 */
package com.dorvovan.zms.cz.service.config.components.ima.group;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * CZSTestPatternStatus 
 */
public class CZSTestPatternStatus extends CZFWEnumValueTextField 
{

  /** Constructor */
  public CZSTestPatternStatus() 
  {
    super(getItems());
  }

  /** get items */
  private static Map getItems () 
  {
    // The first call fills the static map. Every later instance receives the same map object.
    if (itemMap != null) return itemMap;
    itemMap = new HashMap();
    itemMap.put(new Integer(1),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "Disabled"));
    // Code 3 is put before code 2, but a HashMap keeps no insertion order, so the order of these
    // puts does not change the result.
    itemMap.put(new Integer(3),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "Link_Fail"));
    itemMap.put(new Integer(2),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "Operating"));
    return itemMap;
  } 

  /** Map with itemType id as key, description as value */
  private static Map itemMap;

}

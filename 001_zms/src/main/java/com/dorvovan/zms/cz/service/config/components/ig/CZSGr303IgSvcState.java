/*
 * Feeds an enum value text field with a map from codes 1, 2 and 3 to the localized Active, Standby
 * and Out_Of_Service labels. The map is built once and kept in a static field, so every instance
 * gets the same map object.
 */
package com.dorvovan.zms.cz.service.config.components.ig;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * CZSGr303IgSvcState 
 */
public class CZSGr303IgSvcState extends CZFWEnumValueTextField 
{

  /** Constructor */
  public CZSGr303IgSvcState() 
  {
    // getItems is static, so it can run before the superclass constructor. The 18 is passed
    // through unchanged as the first argument.
    super(18, getItems());
  }

  /** get items */
  private static Map getItems () 
  {
    // A non-null field means an earlier call already filled the map, so it is reused.
    if (itemMap != null) return itemMap;
    itemMap = new HashMap();
    itemMap.put(new Integer(1),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "Active"));
    itemMap.put(new Integer(2),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "Standby"));
    itemMap.put(new Integer(3),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "Out_Of_Service"));
    return itemMap;
  } 

  /** Map with itemType id as key, description as value */
  private static Map itemMap;

} // end CZSGr303IgSvcState class

/*
 * Gives an enum value text field the CIDR route types, as a cached map of codes 1 to 4 to labels
 * from the ipCidrRoute bundle: Other, Reject, Local and Remote.
 */
package com.dorvovan.zms.cz.service.config.components.ip;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * CZSIpCidrRouteType 
 */
public class CZSIpCidrRouteType extends CZFWEnumValueTextField 
{

  /** Constructor */
  public CZSIpCidrRouteType() 
  {
    // The 4 is passed through unchanged, ahead of the shared map.
    super(
        4, 
        getItems());
  }

  /** get items */
  private static Map getItems () 
  {
    // Only the first construction builds the map, and every later one reuses it.
    if (itemMap != null) return itemMap;
    itemMap = new HashMap();
    // Local is put first under code 3. The HashMap ignores put order, so 1 is still Other and 2 is
    // Reject.
    itemMap.put(new Integer(3),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.ipCidrRoute",
            "Local"));
    itemMap.put(new Integer(1),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.ipCidrRoute",
            "Other"));
    itemMap.put(new Integer(2),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.ipCidrRoute",
            "Reject"));
    itemMap.put(new Integer(4),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.ipCidrRoute",
            "Remote"));
    return itemMap;
  } 

  /** Map with itemType id as key, description as value */
  private static Map itemMap;

} // end CZSIpCidrRouteType class

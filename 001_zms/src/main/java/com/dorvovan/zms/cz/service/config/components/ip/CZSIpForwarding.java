/*
 * Builds a two-entry combo box for IP forwarding from a cached map: code 1 is the localized
 * Forwarding label and code 2 is Not_Forwarding.
 */
package com.dorvovan.zms.cz.service.config.components.ip;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * CZSIpForwarding 
 */
public class CZSIpForwarding extends CZFWComboBox 
{

  /** Constructor */
  public CZSIpForwarding() 
  {
    super(getItems());
  }

  /** get items */
  private static Map getItems () 
  {
    // The map is built on the first construction and the same object is reused for every later
    // one.
    if (itemMap != null) return itemMap;
    itemMap = new HashMap();
    itemMap.put(new Integer(1),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "Forwarding"));
    itemMap.put(new Integer(2),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "Not_Forwarding"));
    return itemMap;
  } 

  /** Map with itemType id as key, description as value */
  private static Map itemMap;

} // end CZSIpForwarding class

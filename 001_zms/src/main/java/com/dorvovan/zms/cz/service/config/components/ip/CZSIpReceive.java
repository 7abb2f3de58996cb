/*
 * Builds a combo box of RIP receive settings from a cached map: 1 is RIP_v1, 2 is RIP_v2, 3 is
 * RIP_v1_or_RIP_v2 and 4 is Do_Not_Receive, each a localized label.
 */
package com.dorvovan.zms.cz.service.config.components.ip;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * CZSIpReceive 
 */
public class CZSIpReceive extends CZFWComboBox 
{

  //  constructor

  /** Constructor */
  public CZSIpReceive() 
  {
    super(getItems());
  }

  //  private methods

  /** get items */
  private static Map getItems () 
  {
    // The map is built on the first call and then returned unchanged to every later instance.
    if (itemMap != null) return itemMap;
    itemMap = new HashMap();
    // Do_Not_Receive is put first under code 4. The HashMap does not keep that order, so only the
    // key decides which code the label belongs to.
    itemMap.put(
        new Integer(4),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "Do_Not_Receive"));

    itemMap.put(
        new Integer(1),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "RIP_v1"));

    itemMap.put(
        new Integer(3),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "RIP_v1_or_RIP_v2"));
    itemMap.put(
        new Integer(2),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "RIP_v2"));

    return itemMap;
  } 

  //  instance fields

  /** Map with itemType id as key, description as value */
  private static Map itemMap;

} // end CZSIpReceive class

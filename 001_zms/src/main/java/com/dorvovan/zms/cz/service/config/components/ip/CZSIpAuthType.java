/*
 * Builds a combo box of IP authentication types from a cached map: 1 is No_Authentication, 2 is
 * Simple_Password and 3 is MD5, each a localized label.
 */
package com.dorvovan.zms.cz.service.config.components.ip;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * CZSIpAuthType 
 */
public class CZSIpAuthType extends CZFWComboBox 
{

  /** Constructor */
  public CZSIpAuthType() 
  {
    super(getItems());
  }

  /** get items */
  private static Map getItems () 
  {
    // The map is filled only on the first call and then reused by every instance.
    if (itemMap != null) return itemMap;
    itemMap = new HashMap();
    // MD5 is put first, but in a HashMap the order of puts does not matter. Only the code each
    // label is keyed under counts.
    itemMap.put(new Integer(3),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "MD5"));
    itemMap.put(new Integer(1),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "No_Authentication"));
    itemMap.put(new Integer(2),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "Simple_Password"));
    return itemMap;
  } 

  /** Map with itemType id as key, description as value */
  private static Map itemMap;

} // end CZSIpAuthType class

/*
 * Builds a combo box of IP address modes from a cached map of codes 1 to 4 to localized labels:
 * Static, PPP, DhcpClient and Unnumbered.
 */
package com.dorvovan.zms.cz.service.config.components.ip;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * CZSAddressModeType 
 */
public class CZSAddressModeType extends CZFWComboBox 
{

  /** Constructor */
  public CZSAddressModeType() 
  {
    // The map is passed as is to the combo box superclass, which works out the displayed order and
    // selection from it.
    super(getItems());
  }

  /** get items */
  private static Map getItems () 
  {
    // The map is built once into the static field and reused by every later instance, so the
    // bundle lookups run only on the first construction.
    if (itemMap != null) return itemMap;
    itemMap = new HashMap();
    itemMap.put(new Integer(1),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "Static"));
    itemMap.put(new Integer(2),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "PPP"));
    itemMap.put(new Integer(3),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "DhcpClient"));
    itemMap.put(new Integer(4),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "Unnumbered"));
    return itemMap;
  } 

  /** Map with itemType id as key, description as value */
  private static Map itemMap;

}

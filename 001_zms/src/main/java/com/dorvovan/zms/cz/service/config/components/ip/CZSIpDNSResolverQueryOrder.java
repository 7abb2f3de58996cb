/*
 * Builds a combo box of DNS resolver query orders from a cached map: 1 is Hosts_First, 2 is
 * DNS_First and 3 is DNS_Only, each a localized label.
 */
package com.dorvovan.zms.cz.service.config.components.ip;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * CZSIpDNSResolverQueryOrder 
 */
public class CZSIpDNSResolverQueryOrder extends CZFWComboBox 
{

  /** Constructor */
  public CZSIpDNSResolverQueryOrder() 
  {
    super(getItems());
  }

  /** get items */
  private static Map getItems () 
  {
    // The static map is filled once. Each later instance receives the same object, so the bundle
    // is read only once.
    if (itemMap != null) return itemMap;
    itemMap = new HashMap();
    // The puts start at code 2, but since a HashMap keeps no order, this has no effect on the keys
    // or labels.
    itemMap.put(new Integer(2),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "DNS_First"));
    itemMap.put(new Integer(3),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "DNS_Only"));
    itemMap.put(new Integer(1),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "Hosts_First"));
    return itemMap;
  } 

  /** Map with itemType id as key, description as value */
  private static Map itemMap;

} // end CZSIpDNSResolverQueryOrder class

/*
 * Gives an enum value text field the routing protocols for a CIDR route entry, as a cached map
 * from integer codes to labels from the ipCidrRoute bundle. The codes are not contiguous: 1 to 4,
 * 8, 9 and 13 to 15 have entries.
 */
package com.dorvovan.zms.cz.service.config.components.ip;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * CZSIpCidrRouteProtocol 
 */
public class CZSIpCidrRouteProtocol extends CZFWEnumValueTextField 
{

  /** Constructor */
  public CZSIpCidrRouteProtocol() 
  {
    // The 9 is passed through unchanged as the first superclass argument, and the shared map as
    // the second.
    super(
        9, 
        getItems());
  }

  /** get items */
  private static Map getItems () 
  {
    // The first call builds the map into the static field. Later constructions reuse that same map
    // object.
    if (itemMap != null) return itemMap;
    itemMap = new HashMap();
    itemMap.put(new Integer(1),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.ipCidrRoute",
            "Other"));
    itemMap.put(new Integer(2),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.ipCidrRoute",
            "ProtocolLocal"));
    itemMap.put(new Integer(3),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.ipCidrRoute",
            "NetMgmt"));
    itemMap.put(new Integer(4),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.ipCidrRoute",
            "Icmp"));
    // The numbering jumps from 4 to 8 here and from 9 to 13 below. Codes 5 to 7 and 10 to 12 have
    // no entry, so any label shown for them comes from the superclass and not from this map.
    itemMap.put(new Integer(8),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.ipCidrRoute",
            "Rip"));
    itemMap.put(new Integer(9),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.ipCidrRoute",
            "IsIs"));
    itemMap.put(new Integer(13),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.ipCidrRoute",
            "Ospf"));
    itemMap.put(new Integer(14),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.ipCidrRoute",
            "Bgp"));
    itemMap.put(new Integer(15),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.ipCidrRoute",
            "Idpr"));
    return itemMap;
  } 

  /** Map with itemType id as key, description as value */
  private static Map itemMap;

} // end CZSIpCidrRouteProtocol class

/*
 * Builds a combo box of IP protocol value types from a cached CZFWHashtable with codes 1 to 7:
 * None, IP, UDP, TCP, ICMP, IP_Options and TCP_Options, each a localized label.
 */
package com.dorvovan.zms.cz.service.config.components.ip;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * CZSIpArbValueCompBase
 */
public class CZSIpArbValueCompBase extends CZFWComboBox
{

    /** Constructor */
  public CZSIpArbValueCompBase() 
  {
    super(getItems());
  }

  /** get items */
  private static CZFWHashtable getItems () 
  {
    // The field is null only until the first call fills it. After that every instance receives
    // this same table.
    if (itemMap != null) return itemMap;
    itemMap = new CZFWHashtable();
    
    // Code 1 here is a None entry, so the lowest code does not name a protocol.
    itemMap.put(new Integer(1),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "None"));
    itemMap.put(new Integer(2),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "IP"));
    // In this list UDP is 3 and TCP is 4, the reverse of the numbering in CZSIpProtocol, so codes
    // from one list must not be read with the other.
    itemMap.put(new Integer(3),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "UDP"));
    itemMap.put(new Integer(4),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "TCP"));
    itemMap.put(new Integer(5),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "ICMP"));
    itemMap.put(new Integer(6),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "IP_Options"));
    itemMap.put(new Integer(7),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "TCP_Options"));
    
    return itemMap;
  } 

  /** Map with itemType id as key, description as value */
  private static CZFWHashtable itemMap;           
    


}

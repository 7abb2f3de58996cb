/*
 * Builds a combo box of IP protocols from a cached CZFWHashtable with codes 1 to 5: Any, IP, TCP,
 * UDP and ICMP, each a localized label.
 */
package com.dorvovan.zms.cz.service.config.components.ip;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * CZSIpProtocol 
 */
public class CZSIpProtocol extends CZFWComboBox 
{

  /** Constructor */
  public CZSIpProtocol() 
  {
    super(getItems());
  }

  /** get items */
  private static CZFWHashtable getItems () 
  {
    // The table is created only when the static field is still null. Every later instance shares
    // it.
    if (itemMap != null) return itemMap;
    itemMap = new CZFWHashtable();
    itemMap.put(new Integer(1),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "Any"));
    itemMap.put(new Integer(2),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "IP"));
    // Here TCP is 3 and UDP is 4, while CZSIpArbValueCompBase maps 3 to UDP and 4 to TCP. A stored
    // code only has meaning together with the list it came from.
    itemMap.put(new Integer(3),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "TCP"));
    itemMap.put(new Integer(4),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "UDP"));
    itemMap.put(new Integer(5),
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.components",
            "ICMP"));
    return itemMap;
  } 

  /** Map with itemType id as key, description as value */
  private static CZFWHashtable itemMap;

} // end CZSIpProtocol class

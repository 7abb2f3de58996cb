/*
 * A combo box that offers four send choices, pairing the integer codes 1 to 4 with localized
 * labels. The labels are built once and the same map is shared by every instance.
 */
package com.dorvovan.zms.cz.service.config.components.ip;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSIpSend extends CZFWComboBox
{
  /**
   * Null until the first construction. After that it holds the one map that every instance
   * receives.
   */
  private static Map itemMap;

  public CZSIpSend()
  {
    super(getItems());
  }

  private static Map getItems()
  {
    // Later calls return the same map object, so the resource lookups below run only once.
    if (itemMap != null)
      return itemMap;

    itemMap = new HashMap();

    itemMap.put(new Integer(1), CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.", "properties.components",
        "Do_Not_Send"));
    itemMap.put(new Integer(2), CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.", "properties.components", "RIP_v1"));
    itemMap.put(new Integer(3), CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.", "properties.components",
        "RIP_v1_Compatible"));
    itemMap.put(new Integer(4), CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.", "properties.components", "RIP_v2"));

    return itemMap;
  }
}

/*
 * Offers two dial choices in a combo box, code 1 for the Dtmf label and code 2 for the Pulse
 * label. The map is built on first use and then shared.
 */
package com.dorvovan.zms.cz.service.config.components.physical.zedge.em;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSDialType extends CZFWComboBox
{
  private static Map itemMap;

  public CZSDialType()
  {
    super(getItems());
  }

  private static Map getItems()
  {
    // A non-null field means an earlier construction already built the map.
    if (itemMap != null)
      return itemMap;
    itemMap = new HashMap();

    itemMap.put(new Integer(1), CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.", "properties.components", "Dtmf"));
    itemMap.put(new Integer(2), CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.", "properties.components", "Pulse"));

    return itemMap;
  }
}

/*
 * Offers the same two-entry dial choice as the em CZSDialType, codes 1 and 2 for the Dtmf and
 * Pulse labels. The map is built lazily and shared by instances of this class.
 */
package com.dorvovan.zms.cz.service.config.components.physical.zedge.fxo;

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
    // The map is reused once built, so its labels always come from the first lookup.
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

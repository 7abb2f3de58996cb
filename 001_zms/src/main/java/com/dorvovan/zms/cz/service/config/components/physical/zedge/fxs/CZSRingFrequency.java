/*
 * Offers four ring frequencies in a combo box, held in a CZFWHashtable rather than a plain
 * HashMap. The map is built on first use and shared by every instance.
 */
package com.dorvovan.zms.cz.service.config.components.physical.zedge.fxs;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZSRingFrequency extends CZFWComboBox
{
  private static CZFWHashtable itemMap;

  public CZSRingFrequency()
  {
    super(getItems());
  }

  private static CZFWHashtable getItems()
  {
    if (itemMap != null)
      return itemMap;

    itemMap = new CZFWHashtable();

    // The codes do not follow frequency order: 20 Hz is 3, 25 Hz is 1, 30 Hz is 4 and 50 Hz is 2.
    // Read the code for a frequency from this pairing, not from its rank.
    itemMap.put(new Integer(3),
        CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
        "properties.components", "HZ_20"));
    itemMap.put(new Integer(1),
        CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
        "properties.components", "HZ_25"));
    itemMap.put(new Integer(4),
        CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
        "properties.components", "HZ_30"));
    itemMap.put(new Integer(2),
        CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
        "properties.components", "HZ_50"));

    return itemMap;
  }
}

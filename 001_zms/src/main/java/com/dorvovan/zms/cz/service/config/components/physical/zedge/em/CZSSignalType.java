/*
 * Presents three start signaling modes, wink start, immediate dial and delay dial, as codes 1 to
 * 3. They sit in a combo box map that is filled once and reused.
 */
package com.dorvovan.zms.cz.service.config.components.physical.zedge.em;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSSignalType extends CZFWComboBox
{
  private static Map itemMap;

  public CZSSignalType()
  {
    super(getItems());
  }

  private static Map getItems()
  {
    if (itemMap != null)
      return itemMap;

    // Reached only on the first call. The filled map stays in the static field for every later
    // instance.
    itemMap = new HashMap();

    itemMap.put(new Integer(1), CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.", "properties.components",
        "Wink_Start"));
    itemMap.put(new Integer(2), CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.", "properties.components",
        "Immediate_Dial"));
    itemMap.put(new Integer(3), CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.", "properties.components",
        "Delay_Dial"));

    return itemMap;
  }
}

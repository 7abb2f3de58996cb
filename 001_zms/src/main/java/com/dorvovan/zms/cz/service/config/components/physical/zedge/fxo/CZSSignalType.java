/*
 * Offers three FXO signaling modes, loop start, ground start and dial pulse terminating, as codes
 * 1 to 3. The combo box map is made on the first construction and then shared.
 */
package com.dorvovan.zms.cz.service.config.components.physical.zedge.fxo;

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
    // Skipping the rebuild gives every instance the same map object, so a change to it would be
    // visible through each of them.
    if (itemMap != null)
      return itemMap;

    itemMap = new HashMap();

    itemMap.put(new Integer(1),
        CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
            "properties.components", "Fxo_Loop_Start"));
    itemMap.put(new Integer(2),
        CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
            "properties.components", "Fxo_Ground_Start"));
    itemMap.put(new Integer(3),
        CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
            "properties.components", "Fxo_Dial_Pulse_Terminating"));

    return itemMap;
  }
}

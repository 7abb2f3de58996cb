/*
 * Builds the FXS signaling type choices for a combo box, where the list depends on the device type
 * passed to the constructor. When CZFWModelUtils.isMALC reports true, only loop start and ground
 * start, codes 1 and 2, are offered; otherwise fourteen more entries, codes 3 to 16, follow.
 * Unlike the other combo boxes here, the map is rebuilt on every construction, so no cached map
 * can carry the list chosen for an earlier device type.
 */
package com.dorvovan.zms.cz.service.config.components.physical.zedge.fxs;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSSignalType extends CZFWComboBox
{
  /**
   * Reassigned by each call to getItems, so it refers to the map built for the most recent
   * construction. The map given to an earlier instance is a separate object.
   */
  private static Map itemMap;

  public CZSSignalType(String deviceType)
  {
    super(getItems(deviceType));
  }

  private static Map getItems(String deviceType)
  {
    // There is no null check here: a new map per call keeps each instance's entries tied to its
    // own device type.
    itemMap = new HashMap();

    itemMap.put(new Integer(1), CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.", "properties.components",
        "Loop_Start"));
    itemMap.put(new Integer(2), CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.", "properties.components",
        "Ground_Start"));

    // Example: a device type for which isMALC is true yields the two keys 1 and 2, while any other
    // yields sixteen keys, 1 through 16.
    if (!CZFWModelUtils.isMALC(deviceType))
    {
      itemMap
          .put(new Integer(3), CZRResBundle.getString(
              "com.dorvovan.zms.cz.service.config.", "properties.components",
              "Loop_Start_FD"));
      itemMap.put(new Integer(4), CZRResBundle.getString(
          "com.dorvovan.zms.cz.service.config.", "properties.components",
          "Ground_Start_Automatic"));
      itemMap
          .put(new Integer(5), CZRResBundle.getString(
              "com.dorvovan.zms.cz.service.config.", "properties.components",
              "Ground_Start_Immediate"));
      // Codes 6 to 13 are the DN variants in the order loop start, loop start FD, ground start and
      // ground start immediate, first without wink and then with it.
      itemMap.put(new Integer(6), CZRResBundle.getString(
          "com.dorvovan.zms.cz.service.config.", "properties.components",
          "DN_Loop_Start"));
      itemMap.put(new Integer(7), CZRResBundle.getString(
          "com.dorvovan.zms.cz.service.config.", "properties.components",
          "DN_Loop_Start_FD"));
      itemMap
          .put(new Integer(8), CZRResBundle.getString(
              "com.dorvovan.zms.cz.service.config.", "properties.components",
              "DN_Ground_Start"));
      itemMap.put(new Integer(9), CZRResBundle.getString(
          "com.dorvovan.zms.cz.service.config.", "properties.components",
          "DN_Ground_Start_Immediate"));
      itemMap.put(new Integer(10), CZRResBundle.getString(
          "com.dorvovan.zms.cz.service.config.", "properties.components",
          "DN_Wink_Loop_Start"));
      itemMap.put(new Integer(11), CZRResBundle.getString(
          "com.dorvovan.zms.cz.service.config.", "properties.components",
          "DN_Wink_Loop_Start_FD"));
      itemMap.put(new Integer(12), CZRResBundle.getString(
          "com.dorvovan.zms.cz.service.config.", "properties.components",
          "DN_Wink_Ground_Start"));
      itemMap.put(new Integer(13), CZRResBundle.getString(
          "com.dorvovan.zms.cz.service.config.", "properties.components",
          "DN_Wink_Ground_Start_Immediate"));
      itemMap.put(new Integer(14), CZRResBundle.getString(
          "com.dorvovan.zms.cz.service.config.", "properties.components",
          "Single_Party"));
      itemMap.put(new Integer(15), CZRResBundle.getString(
          "com.dorvovan.zms.cz.service.config.", "properties.components",
          "Universal_Voice_Grade"));
      itemMap.put(new Integer(16), CZRResBundle.getString(
          "com.dorvovan.zms.cz.service.config.", "properties.components",
          "Universal_Voice_Grade_Aut"));
    }

    return itemMap;
  }
}

/*
 * Shows a second thermometer's operational status with the same codes 1 to 3 as the A variant.
 * Here codes 2 and 3 take their labels from the Upper_Threshold and Lower_Threshold keys.
 */
package com.dorvovan.zms.cz.service.config.components.device.s100a;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSThermoBOperStatus extends CZFWEnumValueTextField
{

  public CZSThermoBOperStatus()
  {
    super( 3, getItems() );
  }

  private static Map itemMap;

  private static Map getItems(){
    // The map is built on the first call and cached, so all instances share it.
    if ( itemMap != null )
      return itemMap;

    itemMap = new HashMap();

    itemMap.put(new Integer( 1),   CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.s100aDevice",
            "Within_Operational_Range") );
    itemMap.put(new Integer( 2),   CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.s100aDevice",
            "Upper_Threshold") );
    // Key 3 labels a value below the lower threshold.
    itemMap.put(new Integer( 3),   CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.s100aDevice",
            "Lower_Threshold") );

    return itemMap;
  }
}

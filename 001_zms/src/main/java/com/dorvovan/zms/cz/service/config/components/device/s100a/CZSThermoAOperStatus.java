/*
 * Shows a thermometer's operational status as an enum-value text field. Codes 1 to 3 map to the
 * within-range, over-upper-threshold and below-lower-threshold labels in one static map built on
 * first use.
 */
package com.dorvovan.zms.cz.service.config.components.device.s100a;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSThermoAOperStatus extends CZFWEnumValueTextField
{

  public CZSThermoAOperStatus()
  {
    super( 3, getItems() );
  }

  private static Map itemMap;

  private static Map getItems(){
    // The map is built once and then shared by every instance, so the labels reflect the bundle as
    // it was read at first use.
    if ( itemMap != null )
      return itemMap;

    itemMap = new HashMap();

    itemMap.put(new Integer( 1),   CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.s100aDevice",
            "Within_Operational_Range") );
    itemMap.put(new Integer( 2),   CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.s100aDevice",
            "Over_Upper_Threshold") );
    itemMap.put(new Integer( 3),   CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.s100aDevice",
            "Below_Lower_Threshold") );

    return itemMap;
  }
}

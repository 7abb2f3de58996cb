/*
 * Shows a fan's operational status as an enum-value text field. It uses a static map in which code
 * 1 is the operational label and code 2 the fan-failure label.
 */
package com.dorvovan.zms.cz.service.config.components.device.s100a;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSFanOperStatus extends CZFWEnumValueTextField
{

  public CZSFanOperStatus()
  {
    super( 2, getItems() );
  }

  private static Map itemMap;

  private static Map getItems(){
    // Only the first call fills the map, and later instances reuse it.
    if ( itemMap != null )
      return itemMap;

    itemMap = new HashMap();


    itemMap.put(new Integer( 1),   CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.s100aDevice",
            "Operational") );
    itemMap.put(new Integer( 2),   CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.s100aDevice",
            "Fan_Failure") );

    return itemMap;
  }
}

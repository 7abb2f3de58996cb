/*
 * Shows a card service status as an enum-value text field. The constructor hands the base class a
 * static map of integer codes 1 to 4 to localized labels. The map is built the first time it is
 * needed.
 */
package com.dorvovan.zms.cz.service.config.components.card;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZFWCardServiceStatus extends CZFWEnumValueTextField {


  public CZFWCardServiceStatus()
  {
    super( getItems() );
  }

  private static Map itemMap;

  private static Map getItems(){
    // Later calls return the cached map, so every instance shares one map and keeps the labels
    // read on first use.
    if ( itemMap != null )
      return itemMap;

    // A HashMap keeps no insertion order, so the 4, 2, 3, 1 order of the puts below is not carried
    // into the map.
    itemMap = new HashMap();

    itemMap.put(new Integer( 4), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Active") );
    itemMap.put(new Integer( 2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Inactive") );
    itemMap.put(new Integer( 3), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Standby") );
    itemMap.put(new Integer( 1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Unavailable") );

    return itemMap;
  }

}

/*
 * Supplies a CZFWEnumValueTextField with labels for the result of the link identity check. Keys 1
 * to 3 map to Succeeded, Failed and Rejected from the components bundle. The map is built once and
 * passed on with a leading 15.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSv52LinkCheckIdStatus extends CZFWEnumValueTextField 
{
  private static Map itemMap;


  public CZSv52LinkCheckIdStatus()
  {
    super(15, getItems());
  }
  private static Map getItems()
  {
    if (itemMap != null)
    {
      return(itemMap);
    }

    // The components bundle is read only here, on the first construction; a value outside 1 to 3
    // has no label.
    itemMap = new HashMap();

    itemMap.put(new Integer(1), CZRResBundle.getString(
                "com.dorvovan.zms.cz.service.config.",
                "properties.components", "Succeeded"));

    itemMap.put(new Integer(2), CZRResBundle.getString(
                "com.dorvovan.zms.cz.service.config.",
                "properties.components", "Failed"));

    itemMap.put(new Integer(3), CZRResBundle.getString(
                "com.dorvovan.zms.cz.service.config.",
                "properties.components", "Rejected"));

    return itemMap;
  }
}

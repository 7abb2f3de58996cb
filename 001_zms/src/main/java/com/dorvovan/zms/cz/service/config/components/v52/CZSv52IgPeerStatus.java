/*
 * Supplies a CZFWEnumValueTextField with labels for an interface group's standby peer status.
 * Three values are keyed 1 to 3, taken from the components bundle and built once.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSv52IgPeerStatus extends CZFWEnumValueTextField
{
	private static Map itemMap;

	public CZSv52IgPeerStatus()
	{
		super(28, getItems());
	}

	private static Map getItems()
	{
		if (itemMap != null)
		{
			return(itemMap);
		}

		// 1 means no standby is configured. 2 and 3 both mean one is configured, and differ in
		// whether it is available.
		itemMap = new HashMap();

		itemMap.put(new Integer(1), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "No_Standby_Configured"));

		itemMap.put(new Integer(2), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Configured_And_Available"));

		itemMap.put(new Integer(3), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Configured_And_Unavailable"));	

		return itemMap;
	}
}

/*
 * Supplies a CZFWEnumValueTextField with labels for an interface group's operational status. Six
 * states are keyed 1 to 6: Operable, Inoperable, Standby, Degraded_Service, and IS or OOS in
 * progress. The map is built once from the components bundle and shared.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSv52IgOperStatus extends CZFWEnumValueTextField
{
	private static Map itemMap;

	public CZSv52IgOperStatus()
	{
		// The constant 28 is passed to CZFWEnumValueTextField along with the map. The link block
		// status and check-id status fields pass 14 and 15 in this position.
		super(28, getItems());
	}

	private static Map getItems()
	{
		if (itemMap != null)
		{
			return(itemMap);
		}

		// Only the first construction reaches this point; the static field holds the result for
		// every later one.
		itemMap = new HashMap();

		itemMap.put(new Integer(1), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Operable"));

		itemMap.put(new Integer(2), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Inoperable"));

		itemMap.put(new Integer(3), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Standby"));

		itemMap.put(new Integer(4), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Degraded_Service"));

		itemMap.put(new Integer(5), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "IS_In_Progress"));

		itemMap.put(new Integer(6), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "OOS_In_Progress"));

		return itemMap;
	}

}

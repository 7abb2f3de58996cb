/*
 * Supplies a CZFWEnumValueTextField with labels for a link's block status, keys 1 to 4, read from
 * the components bundle. The map is built once and passed on with a leading 14.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSv52LinkBlockStatus extends CZFWEnumValueTextField
{
	private static Map itemMap;

	public CZSv52LinkBlockStatus()
	{
		super(14, getItems());
	}

	private static Map getItems()
	{
		if (itemMap != null)
		{
			return(itemMap);
		}

		// The puts run in the order 4, 2, 3, 1, but a HashMap keeps no insertion order. The result
		// is the same key-to-label pairs as CZSUserPortBlockStatus, 1 Unblocked to 4 Both.
		itemMap = new HashMap();

		itemMap.put(new Integer(4), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Both"));

		itemMap.put(new Integer(2), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Local"));

		itemMap.put(new Integer(3), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Remote"));

		itemMap.put(new Integer(1), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Unblocked"));

		return itemMap;
	}
}

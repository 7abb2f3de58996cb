/*
 * Combo box for an interface group's administrative state, keys 1 to 3, labelled from the
 * components bundle. The map is built once and returned to every instance and to outside callers.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSv52IgAdminStatus extends CZFWComboBox
{
	private static Map itemMap;

	public CZSv52IgAdminStatus()
	{
		super(getItems());
	}

	/**
	 * Public; returns the shared map object itself.
	 */
	public static Map getItems()
	{
		if (itemMap != null)
		{
			return(itemMap);
		}

		itemMap = new HashMap();

		// The entries are put with key 3 first, but a HashMap keeps no insertion order, so the
		// order of these puts has no effect on the map.
		itemMap.put(new Integer(3), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Deferred_Out_Of_Service"));

		itemMap.put(new Integer(1), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "In_Service"));

		itemMap.put(new Integer(2), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Out_Of_Service"));

		return itemMap;
	}
}

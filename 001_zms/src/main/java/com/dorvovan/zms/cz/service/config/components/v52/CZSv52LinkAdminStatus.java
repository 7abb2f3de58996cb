/*
 * Combo box setting a link's administrative state to In_Service (1) or Out_Of_Service (2). Labels
 * come from the components bundle and are cached statically.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSv52LinkAdminStatus extends CZFWComboBox
{
	private static Map itemMap;

	public CZSv52LinkAdminStatus()
	{
		super(getItems());
	}

	/**
	 * Private, unlike the public getItems of CZSv52IgAdminStatus, which uses the same two labels
	 * plus a third.
	 */
	private static Map getItems()
	{
		if (itemMap != null)
		{
			return(itemMap);
		}

		itemMap = new HashMap();

		itemMap.put(new Integer(1), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "In_Service"));

		itemMap.put(new Integer(2), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Out_Of_Service"));

		return itemMap;
	}
}

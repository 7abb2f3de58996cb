/*
 * Combo box choosing how a link is blocked or unblocked, with four choices keyed 1 to 4. Labels
 * come from the components bundle and are cached in a shared static map.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSv52LinkBlockType extends CZFWComboBox
{
	private static Map itemMap;

	public CZSv52LinkBlockType()
	{
		super(getItems());
	}

	private static Map getItems()
	{
		if (itemMap != null)
		{
			return(itemMap);
		}

		// Key order differs from the label order: 1 Deferred_Blocked, 2 Non_Deferred_Blocked, 3
		// Force_Blocked and 4 Unblocked. The puts run in the order 1, 3, 2, 4, which does not
		// affect a HashMap.
		itemMap = new HashMap();

		itemMap.put(new Integer(1), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Deferred_Blocked"));

		itemMap.put(new Integer(3), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Force_Blocked"));

		itemMap.put(new Integer(2), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Non_Deferred_Blocked"));

		itemMap.put(new Integer(4), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Unblocked"));

		return itemMap;
	}
}

/*
 * Combo box choosing a control channel role, either Active (key 1) or Standby (key 2). Labels come
 * from the v52Link bundle and are cached in a static map shared by all instances.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSv52CChanRole extends CZFWComboBox
{
	private static Map itemMap;

	public CZSv52CChanRole ()
	{
		super (getItems());
	}

	private static Map getItems ()
	{

		if (itemMap != null)
		{
			return (itemMap);
		}
		else
		{
			// Built only when the cache is still null.
			itemMap = new HashMap();

			itemMap.put (new Integer (1),
			    CZRResBundle.getString (
					"com.dorvovan.zms.cz.service.config.",
			    "properties.v52Link", "Active"));

			itemMap.put (new Integer (2),
			    CZRResBundle.getString (
					"com.dorvovan.zms.cz.service.config.",
			    "properties.v52Link", "Standby"));

			return itemMap;
		}
	}  
}

/*
 * Supplies a CZFWEnumValueTextField with labels for the cause of an interface group's operational
 * status. Four causes are keyed 1 to 4, read from the components bundle and cached in a static
 * map.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSv52IgOperStatusCause extends CZFWEnumValueTextField
{
	private static Map itemMap;

	public CZSv52IgOperStatusCause()
	{
		// Passes the same leading 28 that CZSv52IgOperStatus does.
		super(28, getItems());
	}

	private static Map getItems()
	{
		if (itemMap != null)
		{
			return(itemMap);
		}

		// Key 1 is Other. Keys 2 to 4 are Local_Disabled, Remote_Out_Of_Service and
		// Protocol_Failure.
		itemMap = new HashMap();

		itemMap.put(new Integer(1), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Other"));

		itemMap.put(new Integer(2), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Local_Disabled"));

		itemMap.put(new Integer(3), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Remote_Out_Of_Service"));	

		itemMap.put(new Integer(4), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Protocol_Failure"));
			
		return itemMap;
	}
}

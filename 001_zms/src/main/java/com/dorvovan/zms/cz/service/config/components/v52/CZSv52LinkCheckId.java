/*
 * Radio button group offering Activated (1) or Not_Activated (2) for the link identity check, with
 * labels from the components bundle cached in a static map.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSv52LinkCheckId extends CZFWRadioButtonGroup
{
	private static Map itemMap;

	public CZSv52LinkCheckId()
	{
		// The same static-map pattern the combo boxes in this package use, here passed to a
		// CZFWRadioButtonGroup.
		super(getItems());
	}

	private static Map getItems()
	{
		if (itemMap != null)
		{
			return(itemMap);
		}

		itemMap = new HashMap();

		itemMap.put(new Integer(1), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Activated"));

		itemMap.put(new Integer(2), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Not_Activated"));

		return itemMap;
	}
}

/*
 * Combo box for the automatic configuration option, with five choices keyed 0 to 4. They range
 * from no links, through a primary link only, to primary and secondary link protection for PSTN or
 * ISDN. The labels come from the components bundle and are held in one static table built on first
 * use.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZSv52AutoConfigOption extends CZFWComboBox
{
	/**
	 * Held as a CZFWHashtable rather than the HashMap the other components in this package use;
	 * getItems returns this type to the superclass constructor.
	 */
	private static CZFWHashtable itemMap;

	public CZSv52AutoConfigOption()
	{
		super(getItems());
	}
	
	private static CZFWHashtable getItems()
	{
		if (itemMap != null)
		{
			return(itemMap);
		}

		itemMap = new CZFWHashtable();

		// Keys start at 0 here, not 1, so 0 is a valid selection meaning No_Links.
		itemMap.put(new Integer(0), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
				"properties.components", "No_Links"));

		itemMap.put(new Integer(1), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
				"properties.components", "Primary_Link_Only_No_Protection"));	

		itemMap.put(new Integer(2), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Primary_Secondary_Link_Protection_Only"));

		itemMap.put(new Integer(3), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
		        "properties.components", "Primary_Secondary_Link_Protection_PSTN"));

		itemMap.put(new Integer(4), CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
                "properties.components", "Primary_Secondary_Link_Protection_ISDN"));

		return(itemMap);

	}

}

/*
 * Supplies the choices for a customer-type radio button group from a static map of integer codes 1
 * to 3 to localized labels. The map is built on first use.
 */
package com.dorvovan.zms.cz.service.config.components.customer;

import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Radio button group of customer type
 */
public class CZSCustomerType extends CZFWRadioButtonGroup {

	public CZSCustomerType()
	{
		super(getItems());
	}

	private static Map itemMap;

	private static Map getItems(){
		// Only the first call reads the resource bundle, and every later instance gets that same
		// map.
		if (itemMap != null)
			return itemMap;

		itemMap = new HashMap();

		// HashMap keeps no insertion order, so the put order here does not order the map.
		itemMap.put(new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Business") );
		itemMap.put(new Integer(3), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Other") );
		itemMap.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Residential") );

		return itemMap;
	}

}

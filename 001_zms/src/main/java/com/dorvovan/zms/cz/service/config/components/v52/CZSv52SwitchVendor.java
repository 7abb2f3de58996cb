/*
 * Supplies a combo box of switch vendor choices: six codes, 2 through 7, each paired with a vendor
 * label fetched from CZRResBundle. The map is built on the first constructor call and cached in a
 * static field, so every instance receives the same map object.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSv52SwitchVendor extends CZFWComboBox
{
	private static Map itemMap;

	public CZSv52SwitchVendor()
	{
		super( getItems() );
	}

	private static Map getItems()
	{
		if ( null != itemMap ) return itemMap;

		// Code 1 gets no entry. The puts follow alphabetical order of their keys, but HashMap
		// keeps no insertion order, so the map itself records no such order.
		itemMap = new HashMap();
		itemMap.put ( new Integer(4), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Alcatel") );
		itemMap.put ( new Integer(5), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Ericsson") );
		itemMap.put ( new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Lucent") );
		itemMap.put ( new Integer(6), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Nokia") );
		itemMap.put ( new Integer(3), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Nortel") );
		itemMap.put ( new Integer(7), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Siemens") );
		
		return itemMap;
	}
}

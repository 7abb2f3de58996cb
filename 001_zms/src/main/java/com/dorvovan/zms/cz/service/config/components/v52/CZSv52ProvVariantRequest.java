/*
 * Supplies a combo box offering two provisioning variant request codes, 1 and 3, with label text
 * from CZRResBundle. The static map is built on first use and shared by all instances.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSv52ProvVariantRequest extends CZFWComboBox
{
	private static Map itemMap;

	public CZSv52ProvVariantRequest()
	{
		super( getItems() );
	}
	
	private static Map getItems()
	{
		if ( null != itemMap ) return itemMap;

		// Code 2 has no entry in this map, so a lookup with 2 returns null.
		itemMap = new HashMap();
		itemMap.put ( new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","No_Request") );
		itemMap.put ( new Integer(3), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Request_From_LE") );
		
		return itemMap;
	}
}

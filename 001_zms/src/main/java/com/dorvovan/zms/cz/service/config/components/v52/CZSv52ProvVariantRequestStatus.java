/*
 * Builds a table of six provisioning variant request status codes and passes it, with the number
 * 27, to the CZFWEnumValueTextField superclass constructor. The map is filled once, on the first
 * constructor call. The same static map is then handed to every later instance.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSv52ProvVariantRequestStatus extends CZFWEnumValueTextField
{
	private static Map itemMap;

	public CZSv52ProvVariantRequestStatus()
	{
		super( 27, getItems() );
	}
	
	private static Map getItems()
	{
		if ( null != itemMap ) return itemMap;

		// The codes come in pairs, odd for succeeded and even for failed: 1 and 2 are verify with
		// LE, 3 and 4 are request from LE, and 5 and 6 are switch to local.
		itemMap = new HashMap();
		itemMap.put ( new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Verify_With_LE_Succeeded") );
		itemMap.put ( new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Verify_With_LE_Failed") );
		itemMap.put ( new Integer(3), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Request_From_LE_Succeeded") );
		itemMap.put ( new Integer(4), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Request_From_LE_Failed") );
		itemMap.put ( new Integer(5), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Switch_To_Local_Succeeded") );
		itemMap.put ( new Integer(6), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Switch_To_Local_Failed") );
		
		return itemMap;
	}
}

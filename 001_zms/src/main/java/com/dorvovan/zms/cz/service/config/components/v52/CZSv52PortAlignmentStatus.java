/*
 * Builds a table of twelve port alignment status codes and passes it, together with the number 23,
 * to the CZFWEnumValueTextField superclass constructor. The table is filled once, on the first
 * constructor call. The same static map is then reused for every later instance.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSv52PortAlignmentStatus extends CZFWEnumValueTextField
{
	private static Map itemMap;

	public CZSv52PortAlignmentStatus()
	{
		super( 23, getItems() );
	}
	
	private static Map getItems()
	{
		// Returns the cached map once it exists, so the twelve CZRResBundle lookups run only on
		// the first call.
		if ( null != itemMap ) return itemMap;

		// The codes come in succeeded/failed pairs for six operations, taken in this order: block
		// all, block ISDN, block PSTN, unblock all, unblock ISDN, unblock PSTN. An operation with
		// index i (0 to 5) gets code 2i+1 for succeeded and 2i+2 for failed. For example, unblock
		// all is index 3, giving 7 and 8.
		itemMap = new HashMap();
		itemMap.put ( new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Block_All_Succeeded") );
		itemMap.put ( new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Block_All_Failed") );
		itemMap.put ( new Integer(3), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Block_ISDN_Succeeded") );
		itemMap.put ( new Integer(4), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Block_ISDN_Failed") );
		itemMap.put ( new Integer(5), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Block_PSTN_Succeded") );
		itemMap.put ( new Integer(6), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Block_PSTN_Failed") );
		itemMap.put ( new Integer(7), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Unblock_All_Succeeded") );
		itemMap.put ( new Integer(8), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Unblock_All_Failed") );
		itemMap.put ( new Integer(9), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Unblock_ISDN_Succeeded") );
		itemMap.put ( new Integer(10), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Unblock_ISDN_Failed") );
		itemMap.put ( new Integer(11), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Unblock_PSTN_Succeeded") );
		itemMap.put ( new Integer(12), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Unblock_PSTN_Failed") );
		
		return itemMap;
	}
		
}

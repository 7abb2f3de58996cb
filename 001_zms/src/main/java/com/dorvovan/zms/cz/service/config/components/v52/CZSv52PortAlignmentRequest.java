/*
 * Supplies a combo box of port alignment request choices: six integer codes, 1 and 3 through 7,
 * each paired with label text from CZRResBundle. The table is built on the first constructor call
 * and cached in a static field. Every later instance passes that same table to the superclass.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSv52PortAlignmentRequest extends CZFWComboBox
{
	private static Map itemMap;

	public CZSv52PortAlignmentRequest()
	{
		super( getItems() );
	}
	
	private static Map getItems()
	{
		if ( null != itemMap ) return itemMap;

		// Code 2 gets no entry, so HashMap.get with 2 on this table returns null.
		itemMap = new HashMap();
		itemMap.put ( new Integer(3), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Block_ISDN") );
		itemMap.put ( new Integer(4), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Block_PSTN") );
		itemMap.put ( new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","No_Request") );
		itemMap.put ( new Integer(5), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Unblock_All") );
		itemMap.put ( new Integer(6), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Unblock_ISDN") );
		itemMap.put ( new Integer(7), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Unblock_PSTN") );
		
		return itemMap;
	}
}

/*
 * Supplies a radio button group with two choices, codes 1 and 2, labelled from the Edition_1 and
 * Edition_2 resource keys. The code-to-label map is built on the first constructor call and reused
 * by every later instance.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSv52ProtocolSpec extends CZFWRadioButtonGroup
{
	private static Map itemMap;

	public CZSv52ProtocolSpec()
	{
		super( getItems() );
	}
	
	private static Map getItems()
	{
		if ( null != itemMap ) return itemMap;

		itemMap = new HashMap();
		itemMap.put ( new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Edition_1") );
		itemMap.put ( new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Edition_2") );
		
		return itemMap;
	}
}

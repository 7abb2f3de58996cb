/*
 * Offers the two administrative status values as a combo box, mapping 1 to the "Up" label and 2 to
 * the "Down" label. getItems builds this map on its first call and keeps it in a static field, so
 * every later box shares the same map.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * This class denotes the combo box
 * which displays the field administrative status.
 * 
 */
public class MulticastMapAdminStatusComboBox extends CZFWComboBox
{

	public MulticastMapAdminStatusComboBox()
	{
		super(getItems());
	}

	static public Map getItems()
	{
		// Returning the cached map means the labels are read from the resource bundle only once.
		if (itemMap != null)
		{
			return itemMap;
		}
		itemMap = new HashMap();
		itemMap
				.put(
						new Integer(2),
						CZRResBundle
								.getString(
										"com.dorvovan.zms.cz.service.config.",
										"properties.components",
										"Down"));			
		itemMap.put(new Integer(1),
				CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
						"properties.components",
						"Up"));		
		return itemMap;
	}

	
	// Class Members
	private static Map itemMap;
}

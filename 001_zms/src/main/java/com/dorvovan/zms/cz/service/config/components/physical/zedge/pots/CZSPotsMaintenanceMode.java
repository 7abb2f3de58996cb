package com.dorvovan.zms.cz.service.config.components.physical.zedge.pots;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * This implements the maintenance mode for POTS
 * 
 */ 
public class CZSPotsMaintenanceMode extends CZFWComboBox {

	//Store the  items for the combo box
	private static Map itemMap = null;

	/**
	 * Constructor, just send the mapped items to superclass
	 */
	public CZSPotsMaintenanceMode() {
		super(getItems());
	}

	/**
	 * Retrieve the mapped items for the combo box
	 *
	 * @return HashMap for the items
	 */
	private static Map getItems() {
		// only calculate the items once
		if (itemMap!=null)
			return itemMap;

		itemMap = new HashMap();
		// Keys 1 to 3 are the maintenance mode values for Off, digital loopback and analog
		// loopback.
		itemMap.put(new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Off"));
		itemMap.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Digital_Loopback"));
		itemMap.put(new Integer(3), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Analog_Loopback"));
		
		return itemMap;
	}
}

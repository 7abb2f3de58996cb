package com.dorvovan.zms.cz.service.config.components.physical.zedge.isdnBri;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * This implements the activation timer combo box
 * 
 */ 
public class CZSActivationTimer extends CZFWComboBox {

	//Store the  items for the combo box
	private static Map itemMap = null;

	/**
	 * Constructor, just send the mapped items to superclass
	 */
	public CZSActivationTimer() {
		// The map is built once and shared by every instance, so all activation timer boxes show
		// the same two entries.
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
		// Keys 1 and 2 are the values this control exchanges; the resource lookup only supplies
		// the label shown for each.
		itemMap.put(new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "50msec"));
		itemMap.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "100msec"));
		
		return itemMap;
	}
	
}

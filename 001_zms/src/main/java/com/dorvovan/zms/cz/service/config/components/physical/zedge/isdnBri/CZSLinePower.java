package com.dorvovan.zms.cz.service.config.components.physical.zedge.isdnBri;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * This implements the power control for the line
 * 
 */ 
public class CZSLinePower extends CZFWComboBox {

	//Store the  items for the combo box
	private static Map itemMap = null;

	/**
	 * Constructor, just send the mapped items to superclass
	 */
	public CZSLinePower() {
		// All line power boxes share one map, built the first time any of them is constructed.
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
		// Keys 1 to 3 are the values exchanged for Off, Sealing and Powering; relabelling the
		// resources does not change them.
		itemMap.put(new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Off"));
		itemMap.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Sealing"));
		itemMap.put(new Integer(3), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Powering"));
		
		return itemMap;
	}
}

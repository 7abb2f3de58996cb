package com.dorvovan.zms.cz.service.config.components.physical.zedge.pots;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * This implements the impedance control for POTS
 * 
 */
public class CZSPotsImpedance extends CZFWComboBox {

	// Store the items for the combo box
	private static Map itemMap = null;

	/**
	 * Constructor, just send the mapped items to superclass
	 */
	public CZSPotsImpedance() {
		// The impedance map is built once and shared by every instance of this box.
		super(getItems());
	}

	/**
	 * Retrieve the mapped items for the combo box
	 * 
	 * Note that the enumerated value has to match up with what is being sent
	 * 
	 * @return HashMap for the items
	 */
	private static Map getItems() {
		// only calculate the items once
		if (itemMap != null)
			return itemMap;

		itemMap = new HashMap();
		// Keys start at 2 and there is no entry for 1, so a value of 1 has no label in this box.
		itemMap.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Ohms600Real"));
		itemMap.put(new Integer(3), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Ohms600Complex"));
		itemMap.put(new Integer(4), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Ohms900Complex"));

		return itemMap;
	}
}

package com.dorvovan.zms.cz.service.config.components.physical.zedge.pots;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * This implements the line capabilities for POTS
 * 
 */
public class CZSPotsLineCapabilities extends CZFWEnumValueTextField {

	// Store the items for the combo box
	private static Map itemMap = null;

	/**
	 * Constructor, just send the mapped items to superclass
	 */
	public CZSPotsLineCapabilities() {
		// The leading 3 is passed to the superclass together with the map; its meaning is set by
		// the text field superclass.
		super(3, getItems());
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
		// These keys start at 0, so FXS is 0 here but 1 in the line type field, and the two maps
		// must not be swapped.
		itemMap.put(new Integer(0), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS"));
		itemMap.put(new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXO"));
		itemMap.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "EM"));

		return itemMap;
	}
}

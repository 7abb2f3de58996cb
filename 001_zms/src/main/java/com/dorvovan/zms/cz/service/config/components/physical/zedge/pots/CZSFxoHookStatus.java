package com.dorvovan.zms.cz.service.config.components.physical.zedge.pots;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * sets the FXO hook status
 * 
 */
public class CZSFxoHookStatus extends CZFWEnumValueTextField {

	// Store the items for the combo box
	private static Map itemMap = null;

	/**
	 * Constructor, just send the mapped items to superclass
	 */
	public CZSFxoHookStatus() {
		// This is a text field rather than a combo box, so the map turns a received value into its
		// label instead of offering choices.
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
		// The hook status keys must match the values being sent: 1 is on hook and 2 is off hook.
		itemMap.put(new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "On_Hook"));
		itemMap.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Off_Hook"));

		return itemMap;
	}
}

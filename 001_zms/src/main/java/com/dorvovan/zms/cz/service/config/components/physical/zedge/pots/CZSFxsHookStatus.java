package com.dorvovan.zms.cz.service.config.components.physical.zedge.pots;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets FXS Hook Status
 * 
 */ 
public class CZSFxsHookStatus extends CZFWEnumValueTextField {

	//Store the  items for the combo box
	private static Map itemMap = null;

	/**
	 * Constructor, just send the mapped items to superclass
	 */
	public CZSFxsHookStatus() {
		// This shares its labels with the FXO hook status field but keeps its own map, so the two
		// can change independently.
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
		if (itemMap!=null)
			return itemMap;

		itemMap = new HashMap();
		// As in the FXO field, 1 means on hook and 2 means off hook, and these keys must match the
		// values being sent.
		itemMap.put(new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "On_Hook"));
		itemMap.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Off_Hook"));
		
		return itemMap;
	}
}

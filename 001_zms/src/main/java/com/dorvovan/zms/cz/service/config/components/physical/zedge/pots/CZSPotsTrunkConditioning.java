package com.dorvovan.zms.cz.service.config.components.physical.zedge.pots;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Set the trunk Conditioning for POTS ports
 * 
 */
public class CZSPotsTrunkConditioning extends CZFWComboBox {

	// Store the items for the combo box
	private static Map itemMap = null;

	/**
	 * Constructor, just send the mapped items to superclass
	 */
	public CZSPotsTrunkConditioning() {
		// The trunk conditioning map is built once and shared by every instance of this box.
		super(getItems());
	}

	/**
	 * Retrieve the mapped items for the combo box
	 * 
	 * @return HashMap for the items
	 */
	private static Map getItems() {
		// only calculate the items once
		if (itemMap != null)
			return itemMap;

		itemMap = new HashMap();
		// Keys 1 to 3 are the values exchanged for off, idle and busy; the resource keys only pick
		// the labels.
		itemMap.put(new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Trunk_Conditioning_Off"));
		itemMap.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Trunk_Conditioning_Idle"));
		itemMap.put(new Integer(3), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Trunk_Conditioning_Busy"));

		return itemMap;
	}
}

package com.dorvovan.zms.cz.service.config.components.physical.zedge.pots;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * sets the Pots info type
 * 
 */
public class CZSPotsInfoType extends CZFWEnumValueTextField {

	// Store the items for the combo box
	private static Map itemMap = null;

	/**
	 * Constructor, just send the mapped items to superclass
	 */
	public CZSPotsInfoType() {
		// This is a read-only text field; the map only turns a received info type value into its
		// label.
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
		// Keys 1 to 3 must match the values being sent: None, Voice and G3_Fax.
		itemMap.put(new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "None"));
		itemMap.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Voice"));
		itemMap.put(new Integer(3), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "G3_Fax"));

		return itemMap;
	}
}

package com.dorvovan.zms.cz.service.config.components.physical.zedge.pots;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * This implements PCM Encoding for POTS
 * 
 */ 
public class CZSPotsPcmEncoding extends CZFWComboBox {

	//Store the  items for the combo box
	private static Map itemMap = null;

	/**
	 * Constructor, just send the mapped items to superclass
	 */
	public CZSPotsPcmEncoding() {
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
		// Key 1 is A-law and key 2 is mu-law; the map is built once and then shared.
		itemMap.put(new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "A_Law"));
		itemMap.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Mu_Law"));
		
		return itemMap;
	}
}

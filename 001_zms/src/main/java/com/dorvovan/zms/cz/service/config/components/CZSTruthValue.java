package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * <code>CZSTruthValue</code> is a combo box component with two items,
 * True and False.  It's a item that can be used for any truthvalue fields.
 * 
 */
public class CZSTruthValue extends CZFWComboBox {

	/**
	 * Built lazily and shared by all instances; the check-then-build in getItems is
	 * unsynchronized.
	 */
	private static Map itemMap = null;

	/**
	 * Default constructor for CZSTruthValue.
	 * 
	 */
	public CZSTruthValue() {
		super(getItems());
	}

	private static Map getItems() {

		if (itemMap != null) {
			return itemMap;
		}

		itemMap = new HashMap();
		// Truth values use 1 for True and 2 for False, not 0 and 1; these codes are what the box
		// sets and returns.
		itemMap.put(new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "True"));
		itemMap.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "False"));
		return itemMap;
	}
}

package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * <code>CZSReadOnlyTruthValue</code> is a read-only text field that shows
 * True or False.  It can be used for any truthvalue fields.
 * 
 */
public class CZSReadOnlyTruthValue extends CZFWEnumValueTextField {

	/**
	 * Built lazily and shared by all instances; it uses the same 1 for True and 2 for False codes
	 * as CZSTruthValue.
	 */
	private static Map itemMap = null;

	/**
	 * Default constructor for CZSReadOnlyTruthValue.
	 * 
	 */
	public CZSReadOnlyTruthValue() {
		super(getItems());
	}

	private static Map getItems() {

		if (itemMap != null) {
			return itemMap;
		}

		itemMap = new HashMap();
		// Truth values use 1 for True and 2 for False, not 0 and 1.
		itemMap.put(new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "True"));
		itemMap.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "False"));
		return itemMap;
	}
}

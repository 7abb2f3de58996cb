/*
 * Builds a combo box whose three entries are localized resource strings keyed by the integers 1, 2
 * and 3. The map is built once into a static field and passed to the superclass constructor.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Combo box with the GR-303 interface group PPS mode values.
 * 
 */
public class CZSGr303IgPpsMode extends CZFWComboBox {

	private static Map itemMap = null;

	/**
	 * Default constructor for CZSGr303IgPpsMode.
	 * 
	 */
	public CZSGr303IgPpsMode() {
		super(getItems());
	}

	private static Map getItems() {

		// After the first construction, the same map is returned, so every instance shares one map
		// and the resource lookups run once.
		if (itemMap != null) {
			return itemMap;
		}
		
		itemMap = new HashMap();
		itemMap.put(new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Inhibit"));
		itemMap.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "No_Inhibit"));
		itemMap.put(new Integer(3), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Not_Applicable"));
		return itemMap;

	}	
    
}

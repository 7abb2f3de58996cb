/*
 * Shows an interface operational status code as text. Integer codes 1 to 7 map to labels from the
 * resource bundle: Up, Down, Testing, Unknown, Dormant, Not present and Lower layer down. The map
 * is stored in a static field on first construction and shared by every later instance.
 */
package com.dorvovan.zms.cz.service.config.components.subscriber;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * The text field for operational status
 */
public class CZFWSubDataIpIfOperStatus extends CZFWEnumValueTextField {

	/**
	 * Stays null until the first constructor runs; after that it is reused.
	 */
	private static Map itemMap;

	/**
	 * Constructor.
	 */
	public CZFWSubDataIpIfOperStatus() {

		// 16 is passed to the superclass as given, along with the shared code-to-label map.
		super(16, getItems());
	} // end Constructor.

	// ----------------------------------------------------------------------------------------------------

	/**
	 * Builds the list of displayable items.
	 *
	 * @return the Map containing the selectable items
	 */
	private static Map getItems() {

		// Later constructions return the same map, so the bundle is read only once.
		if (itemMap != null) {
			return itemMap;
		}
		itemMap = new HashMap();

		// Codes are inserted out of numeric order; each key is distinct, so all seven entries
		// remain.
		itemMap.put(
			new Integer(5),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Dormant"));
		itemMap.put(
			new Integer(2),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Down"));
		itemMap.put(
			new Integer(7),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Lower_Layer_Down"));
		itemMap.put(
			new Integer(6),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Not_Present"));
		itemMap.put(
			new Integer(3),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Testing"));
		itemMap.put(
			new Integer(4),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Unknown"));
		itemMap.put(
			new Integer(1),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Up"));

		return itemMap;

	} // end getItems()
} // end class CZFWSubDataIpIfOperStatus.

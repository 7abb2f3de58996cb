package com.dorvovan.zms.cz.service.config.components.subscriber;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * The combo box for user type for a voice subscriber port
 */
public class CZSSubVoiceUserType extends CZFWComboBox {

	/**
	 * Static and built once; the map is public through getItems, so changes to it affect every
	 * instance.
	 */
	private static Map itemMap;

	/**
	 * Constructor.
	 */
	public CZSSubVoiceUserType() {
		super(getItems());
	} // end Constructor.

	// ----------------------------------------------------------------------------------------------------

	/**
	 * Builds the list of displayable items.
	 *
	 * @return the Map containing the selectable items
	 */
	public static Map getItems() {

		if (itemMap != null) {
			return itemMap;
		}

		// displayable items
		itemMap = new HashMap();

		// Codes 1 to 3 map to POTS, ISDN D channel (2) and ISDN B channel (3).
		itemMap.put(
			new Integer(1),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "POTS"));

		itemMap.put(
			new Integer(3),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "ISDN_B_Channel"));

		itemMap.put(
			new Integer(2),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "ISDN_D_Channel"));

		return itemMap;

	} // end getItems()
} // end class CZSSubVoiceUserType.

package com.dorvovan.zms.cz.service.config.components.subscriber;

import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * The radio button for admin status
 */
public class CZFWSubVoiceAdminStatus extends CZFWRadioButtonGroup {

	/**
	 * Static and built once; code 1 maps to Enabled and 2 to Disabled.
	 */
	private static Map itemMap;

	/**
	 * Constructor.
	 */
	public CZFWSubVoiceAdminStatus() {
		super(getItems());
	} // end Constructor.

	// --------------------------------------------------------------------------------------------------

	/**
	 * Gets displayable items to construct the radio button group.
	 *
	 * @return the Map containing the selectable items
	 */
	public static Map getItems() {
		// The map is public through getItems and shared, so a caller that changes it changes it
		// for every instance.
		if (itemMap != null) {
			return itemMap;
		}
		itemMap = new HashMap();

		itemMap.put(
			new Integer(2),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Disabled"));
		itemMap.put(
			new Integer(1),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Enabled"));

		return itemMap;

	} // end getItems()
} // end class CZFWSubVoiceAdminStatus.

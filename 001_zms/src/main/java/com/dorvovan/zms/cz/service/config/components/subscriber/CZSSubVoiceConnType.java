/*
 * Supplies a combo box of voice connection types. Fifteen integer codes map to bundle labels
 * naming both ends of each connection, such as POTS to GR303 or VOIP to V52. The codes are not
 * contiguous: 9, 12, 15, 17 and 18 are absent, and 20 is the highest. The map is stored in a
 * static field on first construction and shared by every later instance.
 */
package com.dorvovan.zms.cz.service.config.components.subscriber;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * The combo box for voice connection types
 */
public class CZSSubVoiceConnType extends CZFWComboBox {

	/**
	 * Shared by every instance once the first constructor has filled it.
	 */
	private static Map itemMap;

	/**
	 * Constructor
	 */
	public CZSSubVoiceConnType() {

		super(getItems());
	} // end Constructor.

	// --------------------------------------------------------------------------------------------------

	/**
	 * Builds the list of displayable items
	 *
	 * @return the Map containing the selectable items
	 */
	private static Map getItems() {

		// Later calls return the same map object, so any change a caller makes to it is seen by
		// every instance built afterwards.
		if (itemMap != null) {
			return itemMap;
		}

		// displayable items
		itemMap = new HashMap();

		// Entries are inserted out of numeric order. Every key is distinct, so none overwrites
		// another and all 15 remain.
		itemMap.put(
			new Integer(1),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "AAL2_To_GR303"));

		itemMap.put(
			new Integer(2),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "AAL2_To_V52"));

		// Code 11 uses the "AAL2ELCP_To_V52" bundle key, which is separate from the plain AAL2 to
		// V52 entry under code 2.
		itemMap.put(new Integer(11), CZRResBundle.getString(
			"com.dorvovan.zms.cz.service.config.",
			"properties.components",
			"AAL2ELCP_To_V52"));

		itemMap.put(
			new Integer(5),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "ISDN_To_AAL2"));

		itemMap.put(
			new Integer(4),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "POTS_To_AAL2"));

		itemMap.put(
			new Integer(6),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "POTS_To_GR303"));

		itemMap.put(
			new Integer(13),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "EBS_To_GR303"));

		itemMap.put(
			new Integer(7),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "POTS_To_V52"));

		itemMap.put(
			new Integer(14),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "VOIP_To_POTS"));

		itemMap.put(
			new Integer(19),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "VOIP_To_EBS"));

		itemMap.put(
			new Integer(8),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "VOIP_To_DS1"));

		// Code 16 uses the bundle key "POTS_To_DSONE", not a DS1 spelling like code 8.
		itemMap.put(new Integer(16), CZRResBundle.getString(
			"com.dorvovan.zms.cz.service.config.",
			"properties.components",
			"POTS_To_DSONE"));

		itemMap.put(
			new Integer(10),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "VOIP_To_V52"));

		itemMap.put(
			new Integer(3),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "VOIP_To_GR303"));

		itemMap.put(
			new Integer(20),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "ISDN_To_VOIP"));

		// Returns the completed 15-entry map that the constructor passes to the combo box.
		return itemMap;

	} // end getItems()
} // end class CZSSubVoiceConnType.

package com.dorvovan.zms.cz.service.config.components.subscriber;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * The combo box for the ISDN channel type
 */
public class CZSSubVoiceIsdnType extends CZFWComboBox {

	/**
	 * Static and built once; code 1 maps to the D channel and 2 to the B channel.
	 */
	private static Map itemMap;

	/**
	 * Constructor
	 */
	public CZSSubVoiceIsdnType() {

		super(getItems());
	} // end Constructor

	// --------------------------------------------------------------------------------------------------

	/**
	 * Builds the list of displayable items
	 *
	 * @return the Map containing the selectable items
	 */
	private static Map getItems() {

		if (itemMap != null) {
			return itemMap;
		}

		itemMap = new HashMap();

		// These codes are the reverse of CZSSubVoiceUserType, where 2 is the D channel and 3 the B
		// channel, so the two maps are not interchangeable.
		itemMap.put(
			new Integer(1),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "ISDN_D_Channel"));

		itemMap.put(
			new Integer(2),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "ISDN_B_Channel"));

		return itemMap;

	} // end getItems()
} // end class CZSSubVoiceIsdnType.

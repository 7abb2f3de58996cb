/*
 * Builds the item map for a transmit TLP combo box, mapping integer codes to localized labels from
 * the components resource bundle, and hands it to the combo box superclass. The map is rebuilt on
 * every construction because its contents depend on the device: when the device's subtype counts
 * as a single-card MALC, codes 1 to 3 are left out.
 */
package com.dorvovan.zms.cz.service.config.components.physical.zedge.pots;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * This implements the transmit TLP control
 * 
 */
public class CZSPotsTransmitTLP extends CZFWComboBox {

	// Store the items for the combo box
	private static CZFWHashtable itemMap = null;

	/**
	 * Constructor, just send the mapped items to superclass
	 */
	public CZSPotsTransmitTLP(CZFWBaseDevice device) {
		// getItems runs before the superclass constructor, so it has to be static and can use only
		// the device argument.
		super(getItems(device));
	}

	/**
	 * Retrieve the mapped items for the combo box
	 * 
	 * @return HashMap for the items
	 */
	private static CZFWHashtable getItems(CZFWBaseDevice device) {
		// A fresh table is built on each call because entries vary per device, so the shared
		// static field always holds the map of the most recently built instance.
		itemMap = new CZFWHashtable();

		boolean isSingleCardMalc = false;

		// A null device skips the subtype lookup and keeps isSingleCardMalc false, so it gets the
		// full list; the cast expects the device's data to be CSDeviceData.
		if (device != null && TypeUtils.isSingleCardMalc(((CSDeviceData)device.getData()).getDeviceSubType().getCurrentValue()) ) {
			isSingleCardMalc = true;
		}

		// Codes run opposite to gain: code 13 is -3 dB and each lower code adds 1 dB, so code 4 is
		// +6 dB (nine steps above -3).
		itemMap.put(new Integer(13), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_XMIT_MINUS_3_DB"));
		itemMap.put(new Integer(12), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_XMIT_MINUS_2_DB"));
		itemMap.put(new Integer(11), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_XMIT_MINUS_1_DB"));
		itemMap.put(new Integer(10), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_XMIT_0_DB"));
		itemMap.put(new Integer(9), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_XMIT_PLUS_1_DB"));
		itemMap.put(new Integer(8), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_XMIT_PLUS_2_DB"));
		itemMap.put(new Integer(7), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_XMIT_PLUS_3_DB"));
		itemMap.put(new Integer(6), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_XMIT_PLUS_4_DB"));
		itemMap.put(new Integer(5), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_XMIT_PLUS_5_DB"));
		itemMap.put(new Integer(4), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_XMIT_PLUS_6_DB"));

		// Single card MALC doesn't use the +7db to +9db settings
		if (device == null || !isSingleCardMalc) {
			// Codes 3, 2 and 1 extend the pattern to +9 dB; without them the map holds 10 entries,
			// codes 4 to 13.
			itemMap.put(new Integer(3), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_XMIT_PLUS_7_DB"));
			itemMap.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_XMIT_PLUS_8_DB"));
			itemMap.put(new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_XMIT_PLUS_9_DB"));
		}
		return itemMap;
	}
}

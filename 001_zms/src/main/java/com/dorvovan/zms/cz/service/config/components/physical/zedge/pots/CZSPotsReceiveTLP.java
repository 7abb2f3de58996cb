package com.dorvovan.zms.cz.service.config.components.physical.zedge.pots;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * Received TLP control for POTS
 * 
 * The MALC cards use different values than the other cards so they are being checked here
 * 
 */
public class CZSPotsReceiveTLP extends CZFWComboBox {

	// Store the items for the combo box
	private static CZFWHashtable itemMap = null;

	/**
	 * Constructor, just send the mapped items to superclass
	 */
	public CZSPotsReceiveTLP(CZFWBaseDevice device) {
		// The list depends on the device, so the map is rebuilt for every instance instead of
		// being cached.
		super(getItems(device));
	}

	/**
	 * Retrieve the mapped items for the combo box
	 * 
	 * @return HashMap for the items
	 */
	private static CZFWHashtable getItems(CZFWBaseDevice device) {
		// Each call replaces the shared static map, so the most recently built box decides what
		// that field holds.
		itemMap = new CZFWHashtable();

		boolean isSingleCardMalc = false;

	    // The device is asked for its subtype only when it is not null; a null device skips the
	    // check and keeps the full list.
	    if (device != null && TypeUtils.isSingleCardMalc(((CSDeviceData)device.getData()).getDeviceSubType().getCurrentValue()) ) {
			isSingleCardMalc = true;
		}

		// Keys rise as the gain rises: 1 is -9 dB and each step adds 1 dB, so key 10 is 0 dB and
		// key 12 is +2 dB.
		itemMap.put(new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_RCV_MINUS_9_DB"));
		itemMap.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_RCV_MINUS_8_DB"));
		itemMap.put(new Integer(3), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_RCV_MINUS_7_DB"));
		itemMap.put(new Integer(4), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_RCV_MINUS_6_DB"));
		itemMap.put(new Integer(5), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_RCV_MINUS_5_DB"));
		itemMap.put(new Integer(6), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_RCV_MINUS_4_DB"));
		itemMap.put(new Integer(7), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_RCV_MINUS_3_DB"));
		itemMap.put(new Integer(8), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_RCV_MINUS_2_DB"));
		itemMap.put(new Integer(9), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_RCV_MINUS_1_DB"));
		itemMap.put(new Integer(10), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_RCV_0_DB"));
		itemMap.put(new Integer(11), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_RCV_PLUS_1_DB"));
		itemMap.put(new Integer(12), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_RCV_PLUS_2_DB"));

		// don't put this value in, since single card MALC doesn't use this setting.
		if (device == null || !isSingleCardMalc) {
			// With a null device the test above is already true, so the full list is used.
			itemMap.put(new Integer(13), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS_RCV_PLUS_3_DB"));
		}

		return itemMap;
	}
}

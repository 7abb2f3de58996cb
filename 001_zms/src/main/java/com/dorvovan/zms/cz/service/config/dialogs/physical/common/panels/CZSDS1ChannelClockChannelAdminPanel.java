/*
 * Maps the inherited clock admin panel's display keys to DS1 channel attribute names, reusing that
 * panel's constructor and changing only the name lookup.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;

import java.util.Map;

public class CZSDS1ChannelClockChannelAdminPanel extends CZSDS1PortClockChannelAdminPanel{

	public CZSDS1ChannelClockChannelAdminPanel(Map applicability, int op,
			CZFWPanelContainer container) {
		super(applicability, op, container);
	}

	/**
	 * Matching is exact and case-sensitive, and any unknown key returns CLEAR_TEXT; attrKey must
	 * not be null, because equals is called on it.
	 */
	protected String getAttrName(String attrKey) {
		if (attrKey.equals("TransmitClockSource"))
			return "transmitClockSource";
		else if (attrKey.equals("ClockSourceEligibility"))
			return "clockSourceEligibility";
		else if (attrKey.equals("Channelization"))
			return "channelization";
		else if (attrKey.equals("ChannelNumber"))
			return "channelNumber"; 
		else if (attrKey.equals("TimeElapsed"))
			return "timeElapsed"; 
		else if (attrKey.equals("ValidInterval"))
			return "validIntervals";
		else if (attrKey.equals("InValidInterval"))
			return "invalidIntervals";
		else
			return CZFWCommonConstants.CLEAR_TEXT;
	}
}

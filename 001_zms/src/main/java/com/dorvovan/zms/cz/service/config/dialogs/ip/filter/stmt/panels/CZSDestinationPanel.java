/*
 * Supplies the destination names for the shared address-range form, so its four fields store
 * dstAddrHigh, dstPortHigh, dstAddrLow and dstPortLow.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.filter.stmt.panels;

import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;

import java.util.Map;

public class CZSDestinationPanel extends CZSAddrRangePanel {
	
	private static final String PANEL_NAME_KEY = "Destination";
	
	public CZSDestinationPanel(Map applicability, int op, CZFWPanelContainer panelContainer) {
		super(PANEL_NAME_KEY, applicability, op, panelContainer);
	}

	protected String getAttrName(String attrKey) {
		// A null key throws here because equals is called on attrKey. Any key outside the four
		// falls through to CLEAR_TEXT.
		if(attrKey.equals(HIGH_IP_ADDR_KEY))
			return "dstAddrHigh";
		if(attrKey.equals(HIGH_PORT_KEY))
			return "dstPortHigh";
		if(attrKey.equals(LOW_IP_ADDR_KEY))
			return "dstAddrLow";
		if(attrKey.equals(LOW_PORT_KEY))
			return "dstPortLow";
		return CZFWCommonConstants.CLEAR_TEXT;
	}
	
}

/*
 * Maps the inherited DS1 port line config panel's display keys to DS1 channel line attribute
 * names, keeping the parent's constructor.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;

import java.util.Map;

public class CZSDS1ChannelLineConfigPanel extends CZSDS1PortLineConfigPanel {

	public CZSDS1ChannelLineConfigPanel(Map applicability, int op,
			CZFWPanelContainer container) {
		super(applicability, op, container);
	}
	
	protected String getAttrName(String attrKey) {
		// Matching is exact; LineTrapEnable maps to lineStatusChangeTrapEnable, and unknown keys
		// return CLEAR_TEXT.
		if (attrKey.equals("LineType"))
			return "lineType";
		else if (attrKey.equals("LineCoding"))
			return "lineCoding";
		else if (attrKey.equals("LineStatus"))
			return "lineStatus";
		else if (attrKey.equals("LineStatusLastChange"))
			return "lineStatusLastChange";
		else if (attrKey.equals("LineTrapEnable"))
			return "lineStatusChangeTrapEnable";
		else if (attrKey.equals("LineLength"))
			return "lineLength";
		else
			return CZFWCommonConstants.CLEAR_TEXT;
	}
}

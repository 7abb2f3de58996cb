/*
 * Reuses the DS1 port config admin panel for a DS1 channel. It overrides two lookups: how the
 * parent device is found from the selection, and how display keys map to attribute names.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.T1ChannelHandle;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;

import java.util.Map;

/**
 * This class implements the DS1 ChannelConfig Admin panel.
 * 
 */
public class CZSDS1ChannelConfigAdminPanel extends CZSDS1PortConfigAdminPanel {

	/**
	 * Primary constructor.
	 * 
	 * @param applicability
	 * @param op
	 * @param container
	 */
	public CZSDS1ChannelConfigAdminPanel(Map applicability, int op,
			CZFWPanelContainer container) {
		super(applicability, op, container);
	}

	protected DeviceHandle getParentDeviceHandle() {
		// Assumes the first selection in context is a T1 channel handle, because the cast throws
		// ClassCastException otherwise; the device is read from that handle under the Device key.
		T1ChannelHandle objHandle = (T1ChannelHandle)context.getSelection(0).getHandle();
	return (DeviceHandle)objHandle.getHandle("Device");
}

	protected String getAttrName(String attrKey) {
		// FacilitiesDataLink maps to the short name fdl; unknown keys return CLEAR_TEXT.
		if (attrKey.equals("SendCode"))
			return "sendCode";
		else if (attrKey.equals("SignalMode"))
			return "signalMode";
		else if (attrKey.equals("LoopbackConfig"))
			return "loopbackConfig";
		else if (attrKey.equals("LoopbackStatus"))
			return "loopbackStatus";
		else if (attrKey.equals("Mode"))
			return "mode";
		else if (attrKey.equals("CsuLineLength"))
			return "csuLineLength";
		else if (attrKey.equals("FacilitiesDataLink"))
		    return "fdl";
		else if (attrKey.equals("CircuitID"))
			return "circuitIdentifier";
		else
			return CZFWCommonConstants.CLEAR_TEXT;
	}
}

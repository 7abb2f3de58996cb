/*
 * Builds the Protocol_To_Match page of the IP filter statement dialog with a single CZSIpProtocol
 * combo box. Its selection is stored as the ZInteger attribute ipProtocol and labelled from the
 * IP_Protocol resource key.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.filter.stmt.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.ip.CZSIpProtocol;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSIpProtocolPanel extends CZConfigPanel {

	// resource keys
	private static final String PANEL_NAME_KEY = "Protocol_To_Match";
	private static final String PROTOCOL_KEY = "IP_Protocol";
	
	public CZSIpProtocolPanel(Map applicability, int op, CZFWPanelContainer panelContainer) {
		super(PANEL_NAME_KEY, "properties.ipFilterStmt", applicability, op, panelContainer);
	}

	/**
	 * Initialize the attributes.
	 */
	protected void addAttributes() {	
		CZSIpProtocol cb;
		CZFWComboBoxAttribute cba;
		
		cb = new CZSIpProtocol();
		// The panel name and label travel with the attribute, so the combo box itself is built
		// without arguments.
		cba = new CZFWComboBoxAttribute(new ZInteger("ipProtocol"), cb, getPanelName(), getDisplayString(PROTOCOL_KEY));
		addAttribute(cba);
	}
}

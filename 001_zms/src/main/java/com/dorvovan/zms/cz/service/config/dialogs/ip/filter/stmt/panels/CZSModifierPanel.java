/*
 * Builds the Modifier page of the IP filter statement dialog as seven yes/no radio groups. Each
 * group negates one part of the match: source address, source port, destination address,
 * destination port, protocol, arbitrary value, or the whole statement. Every group is bound to a
 * bit set named "modifier" with its own number from 0 to 6. Those numbers tie each label to its
 * position. Unlike Permit and Deny on the Action page, these groups are independent and have no
 * listeners.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.filter.stmt.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWYesNoBitSetRBGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSModifierPanel extends CZConfigPanel {

	private static final String PANEL_NAME_KEY = "Modifier";
	
	// resource keys
	private static final String NOT_IP_SRC = "Not_IP_Src";
	private static final String NOT_SRC_PORT = "Not_Src_Port";
	private static final String NOT_DST_IP = "Not_Dst_IP";
	private static final String NOT_PORT_DST = "Not_Dst_Port";
	private static final String NOT_PROTOCOL = "Not_Protocol";
	private static final String NOT_ARBITRARY = "Not_Arbitrary";
	private static final String NOT_STMT = "Not_Statement";
	
	public CZSModifierPanel(Map applicability, int op, CZFWPanelContainer panelContainer) {
		super(PANEL_NAME_KEY, "properties.ipFilterStmt", applicability, op, panelContainer);
	}


	/**
	 * Initialize the attributes.
	 */
	protected void addAttributes() {

		// One local is reused for every group because, without listeners, nothing needs to reach a
		// group after it is registered.
		CZFWYesNoBitSetRBGroup bsrbg;
		CZFWBitSetAttribute bsa;

		// Not IP Src Addr Radio Button
		bsrbg = new CZFWYesNoBitSetRBGroup();
		bsa = new CZFWBitSetAttribute(new ZBitSet("modifier"), 0, bsrbg, getPanelName(), getDisplayString(NOT_IP_SRC));
		addAttribute(bsa);

		// Not Src Port Radio Button
		bsrbg = new CZFWYesNoBitSetRBGroup();
		bsa = new CZFWBitSetAttribute(new ZBitSet("modifier"), 1, bsrbg, getPanelName(), getDisplayString(NOT_SRC_PORT));
		addAttribute(bsa);

		// Not IP Dst Addr Radio Button
		bsrbg = new CZFWYesNoBitSetRBGroup();
		bsa = new CZFWBitSetAttribute(new ZBitSet("modifier"), 2, bsrbg, getPanelName(), getDisplayString(NOT_DST_IP));
		addAttribute(bsa);

		// Not Port Dst Radio Button
		bsrbg = new CZFWYesNoBitSetRBGroup();
		bsa = new CZFWBitSetAttribute(new ZBitSet("modifier"), 3, bsrbg, getPanelName(), getDisplayString(NOT_PORT_DST));
		addAttribute(bsa);

		// Not Protocol Radio Button
		bsrbg = new CZFWYesNoBitSetRBGroup();
		bsa = new CZFWBitSetAttribute(new ZBitSet("modifier"), 4, bsrbg, getPanelName(), getDisplayString(NOT_PROTOCOL));
		addAttribute(bsa);

		// Not Arbitrary Radio Button
		bsrbg = new CZFWYesNoBitSetRBGroup();
		// The last two groups pass an extra trailing 4 to the attribute constructor, which the
		// first five leave out.
		bsa = new CZFWBitSetAttribute(new ZBitSet("modifier"), 5, bsrbg, getPanelName(), 
				getDisplayString(NOT_ARBITRARY), 4);
		addAttribute(bsa);

		// Not Statement
		bsrbg = new CZFWYesNoBitSetRBGroup();
		bsa = new CZFWBitSetAttribute(new ZBitSet("modifier"), 6, bsrbg, getPanelName(), 
				getDisplayString(NOT_STMT), 4);
		addAttribute(bsa);

	}
}

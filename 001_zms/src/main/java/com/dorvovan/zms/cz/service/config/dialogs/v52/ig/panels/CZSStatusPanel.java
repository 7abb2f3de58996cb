/*
 * Defines the Status page of the v52 IG property panels, keyed by "Status" in the
 * "properties.v52Ig" resources. addAttributes registers five attributes in order: an admin status
 * combo box, three enum value fields for operational status, its cause and peer status, and a peer
 * slot text field. addingComplete then closes the list. Only the admin status uses a combo box and
 * is flagged as both an action and a quick-config attribute. Each of the other four passes an
 * extra argument of 2 to its attribute constructor.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.v52.CZSv52IgAdminStatus;
import com.dorvovan.zms.cz.service.config.components.v52.CZSv52IgOperStatus;
import com.dorvovan.zms.cz.service.config.components.v52.CZSv52IgOperStatusCause;
import com.dorvovan.zms.cz.service.config.components.v52.CZSv52IgPeerStatus;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSStatusPanel extends CZConfigPanel {
	private static final String PANEL_NAME_KEY = "Status";
	private static final String ADMIN_STATUS_KEY = "Admin_Status";
	private static final String OPER_STATUS_KEY = "Oper_Status";
	private static final String OPER_STATUS_CAUSE_KEY = "Oper_Status_Cause";
	private static final String PEER_SLOT_KEY = "Peer_Slot";
	private static final String PEER_STATUS_KEY = "Peer_Status";

	/**
	 * Constructor
	 */
	public CZSStatusPanel(Map applicability, int op,
						  CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.v52Ig", applicability, op,
			  container);
	}

	/** Adds fields to this panel. */
	protected void addAttributes() {
		// CZSv52IgAdminStatus also supplies the labels for the admin status column of the IG list
		// panel, so changing its items changes both places.
		CZFWComboBox cb = new CZSv52IgAdminStatus();
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
			new ZInteger("adminStatus"), cb, getPanelName(),
			getDisplayString(ADMIN_STATUS_KEY));
		cba.setActionAttribute(true);
		cba.setQuickConfig(true);
		addAttribute(cba);

		// The variables et and eta are reused for each enum field, and each attribute is added
		// before they are reassigned.
		CZFWEnumValueTextField et = new CZSv52IgOperStatus();
		CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(
			new ZInteger("operStatus"), et, getPanelName(),
			getDisplayString(OPER_STATUS_KEY),
			2);
		addAttribute(eta);

		et = new CZSv52IgOperStatusCause();
		eta = new CZFWEnumValueTextAttribute(
			new ZInteger("operStatusCause"), et, getPanelName(),
			getDisplayString(OPER_STATUS_CAUSE_KEY),
			2);
		addAttribute(eta);

		et = new CZSv52IgPeerStatus();
		eta = new CZFWEnumValueTextAttribute(
			new ZInteger("peerStatus"), et, getPanelName(),
			getDisplayString(PEER_STATUS_KEY),
			2);
		addAttribute(eta);

		// Peer slot is stored as a ZInteger but is shown in a plain CZFWTextField, not a numeric
		// one.
		CZFWTextField tf = new CZFWTextField(2, 2);
		CZFWTextAttribute ta = new CZFWTextAttribute(
			new ZInteger("peerSlot"), tf, getPanelName(),
			getDisplayString(PEER_SLOT_KEY), 2);
		addAttribute(ta);

		//Must be called after all attributes are added
		addingComplete();
	}

}

/*
 * A modifiable list dialog for configuring IP hosts under the device selected in the context. It
 * passes the base list-panel dialog a fixed six-flag preference set and its own height, title and
 * help id, and a near-end hosts list panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.hosts;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import javax.swing.JFrame;

public class CZSSubscriberHostsListDialog extends CZFWBaseListPanelDialog {
	protected static final CZBaseConfigDialog.Preferences CrossConnectPrefs = 
	  new CZBaseConfigDialog.Preferences(false, true, false, false, true, true);

	public CZSSubscriberHostsListDialog(CZFWContext context, JFrame parent) {
		super(context, parent, "properties.atmVcCrossConn", CZFWBaseDialog.MOD, CrossConnectPrefs);
	}
	
	protected int getDialogHeight() { return 650; }

	protected CZListConfigPanel getListConfigPanel() {
		// A new panel is built on each call, passing this dialog's type, the context and this
		// dialog as owner, with null for the last argument.
		return new CZSIpNearEndHostsListPanel(dialogType, getContext(), this, null);
	}
	
	/**
	 * Uses the first entry of the context's current selection, index 0, as the parent.
	 */
	protected CZFWBaseObject getActualParent() {
		// Parent of ip host is ip device
		return getContext().getSelection(0);
	}
	
	protected String getTitleString() {
		return "Configure IP Hosts";
	}
	
	protected String getHelpID() {
		return "SubscriberHosts";
	}
}

/*
 * Shows a CZCardEditableListPanel for the dialog type and, when Apply is confirmed, asks that
 * panel to process its objects. createPanel builds the list panel and keeps it in a field, and
 * configureWasChosen later reads that field, so the panel must exist before Apply is handled. The
 * filter panel is suppressed, and the title and the confirmation text both depend on the parent of
 * the first selected item.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWApplyCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseFilterPanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZCardEditableListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.JFrame;

public class CZSPhysicalListDialog extends CZFWBaseListPanelDialog {

	public CZSPhysicalListDialog(CZFWContext context, JFrame parent, int dialogType) {
		// cardPrefs is static, so it is already initialized when it is handed to the superclass
		// constructor; an instance field could not be referenced before super returns.
		super(context, parent, "properties.card", dialogType, cardPrefs);

		CZFWLog.level3Trace(".... the physical list dialog type " + getDialogType());
		this.setSize(1100, 700);
	}

	/**
	 * Apply is handled here after the confirmation prompt; every other command goes to the
	 * superclass.
	 */
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();

		// The prompt key is chosen before the command is checked, so every command, not only
		// Apply, reads the selection's parent. When TypeUtils reports that parent's handle as a
		// GigaMux device, a different confirmation text is used.
		String displayString = "Bulk_Card_Add_ConfirmRestore";
		if (TypeUtils.isGigaMuxDevice(getActualParent().getHandle()))
			displayString = "GigaMux_Add_Confirm_Restore";

		if (command.compareTo("CZFWStdBtn-Apply") == 0) {
			// Answering no leaves the dialog open and processes nothing. Any other command,
			// including Close, goes to the superclass.
			if (CZFWOptionDialog.showYesNo(this, getDisplayString(displayString))) {

				configureWasChosen();
			}
		} else
			super.actionPerformed(e);
	}

	protected int getDialogHeight() {
		return 650;
	}

	protected CZFWStandardButtonSet getButtonSet() {
		return new CZFWApplyCloseButtonSet(this, getHelpID());
	}

	// remove apply button
	protected CZFWStandardButtonSet createViewButtonSet() {
		// Starts from the same apply-and-close set that getButtonSet returns and removes Apply, so
		// a view dialog offers no Apply.
		CZFWStandardButtonSet buttonSet = new CZFWApplyCloseButtonSet(this, getHelpID());
		buttonSet.removeButton("CZFWStdBtn-Apply");
		return buttonSet;
	}

	protected CZFWBasePanel createPanel(Map attrList) {
		listPanel = new CZCardEditableListPanel(getContext(), this, getDialogType());
		return listPanel;
	}

	// hide the filter panel
	protected CZListConfigPanel getListConfigPanel() {
		return null;
	}

	// shelf, slot, bay
	protected CZFWBaseObject getActualParent() {
		// Takes only the first selected item. The title, the prompt and the GigaMux check all
		// assume that item and its parent are present.
		return getContext().getSelection(0).getParent();
	}

	protected void initializeFilterPanel(CZFWBaseFilterPanel panel) {
	}

	protected String getTitleString() {
		// The parent's type string is used as the resource key for the title.
		return getResourceString(getActualParent().getType());
	}

	protected String getHelpID() {
		return "ConfigureCards";
	}

	private void configureWasChosen() {
		listPanel.processObjects();
	}

	protected static final CZBaseConfigDialog.Preferences cardPrefs = new CZBaseConfigDialog.Preferences(false, true,
			false, false, true, true);
	/**
	 * Assigned in createPanel and read by configureWasChosen; it stays null until the framework
	 * builds the panel.
	 */
	private CZCardEditableListPanel listPanel;
}

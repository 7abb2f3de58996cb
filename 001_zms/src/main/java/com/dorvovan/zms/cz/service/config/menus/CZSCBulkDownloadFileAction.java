/*
 * Action, kept out of popups, that opens the bulk file download dialog over the config service
 * frame and makes it visible.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.CZSBulkDownloadFileDialog;

import java.awt.event.ActionEvent;

public class CZSCBulkDownloadFileAction extends CZFWAction {
	public CZSCBulkDownloadFileAction(String name, CZSService service) {
		super(name, service);

		needsUserValidation(true);
		setIncludeInPopup(false);
		setEnabled(true);

		// The validator's action-level check requires equipment write permission for this factory
		// type.
		setActionFactoryType("BulkDownloadFile");
	}

	/**
	 * Returns the action type
	 */
	public byte getActionType() {
		return 91;
	}

	/**
	 * Empty: nothing here changes the enabled state that the constructor set.
	 */
	protected void validate() {
	}

	protected void handleAction(ActionEvent e) {
		CZSBulkDownloadFileDialog dlg = new CZSBulkDownloadFileDialog(CZSConfigService.instance().getFrame());
		dlg.setVisible(true);
	}
}

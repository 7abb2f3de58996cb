/*
 * Action, kept out of popups, that builds the bulk image download dialog over the config service
 * frame and shows it at once.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.CZSBulkDownloadImageDialog;

import java.awt.event.ActionEvent;

public class CZSCBulkDownloadImageAction extends CZFWAction {
	public CZSCBulkDownloadImageAction(String name, CZSService service) {
		super(name, service);

		needsUserValidation(true);
		setIncludeInPopup(false);
		setEnabled(true);

		// This factory type maps to equipment write permission in the validator's action-level
		// check.
		setActionFactoryType("BulkDownloadImage");
	}

	/**
	 * Returns the action type
	 */
	public byte getActionType() {
		return 91;
	}

	/**
	 * Left empty, so the selection never changes whether the action is enabled.
	 */
	protected void validate() {
	}

	protected void handleAction(ActionEvent e) {
		CZSBulkDownloadImageDialog dlg = new CZSBulkDownloadImageDialog(CZSConfigService.instance().getFrame());
		dlg.setVisible(true);
	}
}

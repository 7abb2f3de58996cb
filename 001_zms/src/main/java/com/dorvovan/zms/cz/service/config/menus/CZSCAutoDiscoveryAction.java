/*
 * Action, kept out of popups, that opens the auto-discovery dialog. The dialog gets the current
 * context and the shared parent frame.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZAutoDiscoveryDialog;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class CZSCAutoDiscoveryAction extends CZFWAction {
	public CZSCAutoDiscoveryAction(String name, CZSService service) {
		this(name, null, null, service);
	}

	public CZSCAutoDiscoveryAction(String name, Icon icon, String tooltip, CZSService service) {
		super(name, icon, tooltip, service);

		needsUserValidation(true);
		setIncludeInPopup(false);
		setEnabled(true);

		// The validator's action-level check maps this factory type to equipment write permission.
		setActionFactoryType("AutoDiscovery");
	}

	/**
	 * Empty, so the action stays enabled whatever is selected.
	 */
	protected void validate() {
	}

	protected void handleAction(ActionEvent e) {
		new CZAutoDiscoveryDialog(getContext(), CZFWParentFrame.getFrame());
	}
}

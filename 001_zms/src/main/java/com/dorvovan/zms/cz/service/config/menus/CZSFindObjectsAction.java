/*
 * Main-menu action that opens the common find-objects dialog with no starting object; validate()
 * is empty, so the selection never changes the enabled state set in the constructor.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.find.CZSCommonFindObjectsDialog;

import java.awt.event.ActionEvent;

public class CZSFindObjectsAction extends CZFWAction {
	
	public CZSFindObjectsAction(String pLabel, CZSService pService) {
		super(pLabel, pService);
		setActionFactoryType("FindEntities");
		needsUserValidation(true);
		setIncludeInPopup(false);
		setEnabled(true);
	}
	
	protected void validate() {	}
	
	protected void handleAction(ActionEvent e) {
		new CZSCommonFindObjectsDialog(getService().getFrame());
	}
}

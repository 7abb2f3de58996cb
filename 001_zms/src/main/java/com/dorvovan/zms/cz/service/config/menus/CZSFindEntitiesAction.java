/*
 * Main-menu action that opens the find-entities dialog on the service frame without passing a
 * selection, so the dialog starts with no chosen scope.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.find.CZSFindEntitiesDialog;

import java.awt.event.ActionEvent;

public class CZSFindEntitiesAction extends CZFWAction {

	public CZSFindEntitiesAction(String pLabel, CZSService pService) {
		super(pLabel, pService);
		setActionFactoryType("FindEntities");
		needsUserValidation(true);
		setIncludeInPopup(false);
		setEnabled(true);
	}


	/**
	 * Empty because enablement never depends on the selection, so the enabled state set in the
	 * constructor stands.
	 */
	protected void validate() {}

	protected void handleAction(ActionEvent e) {
		new CZSFindEntitiesDialog(getService().getFrame());
	}

}

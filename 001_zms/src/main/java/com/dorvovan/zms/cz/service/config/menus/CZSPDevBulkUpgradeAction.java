/*
 * Bulk upgrade menu item; enablement comes from the base class, and handleAction opens the bulk
 * upgrade dialog.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.CZSPDevBulkUpgradeDialog;

import java.awt.event.ActionEvent;

public class CZSPDevBulkUpgradeAction extends CZSPDevBulkAbstractAction {

	public CZSPDevBulkUpgradeAction(String name, CZSService service) {
		super("PDevBulkUpgrade", name, service);
	}
	
	protected void handleAction(ActionEvent e)
	{		
		// The dialog is built from the context, and the upgrade itself runs there.
		new CZSPDevBulkUpgradeDialog(getContext(), getService().getFrame());
	}
}

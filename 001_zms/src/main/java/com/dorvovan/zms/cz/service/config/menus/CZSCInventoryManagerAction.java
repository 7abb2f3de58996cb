package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.device.inventory.CZSInventoryManagerDialog;

import java.awt.event.ActionEvent;

/**
 * <code>CZSCInventoryManagerAction</code> is the configuration action
 *  for inventory management.
 */
public class CZSCInventoryManagerAction extends CZFWAction {

	public CZSCInventoryManagerAction(String name, CZSService service) {

		super(name, service);

		// user defined validate - manually set enabled true
		needsUserValidation(true);

		setActionFactoryType("InventoryManager");
	}

	/**
	 * Empty because needsUserValidation is set; the enabled state is not driven from here.
	 */
	protected void validate() {
		// nothing to validate
	}

	protected void handleAction(ActionEvent e) {

		// Ignores the selection and always opens the general inventory dialog.
		CZSInventoryManagerDialog dlg = new CZSInventoryManagerDialog(CZSConfigService.instance().getFrame());
		dlg.setVisible(true);
	}

}

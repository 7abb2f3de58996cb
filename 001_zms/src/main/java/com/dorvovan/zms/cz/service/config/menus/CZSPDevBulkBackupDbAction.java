/*
 * Bulk database-backup menu item; enablement comes from the base class, and handleAction opens the
 * backup dialog.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.CZSPDevBulkBackupDbDialog;

import java.awt.event.ActionEvent;

public class CZSPDevBulkBackupDbAction extends CZSPDevBulkAbstractAction {

	public CZSPDevBulkBackupDbAction(String name, CZSService service) {
		super("PDevBulkBackupDb", name, service);
	}
	
	protected void handleAction(ActionEvent e)
	{		
		// The dialog reads the selection from the context and is parented on the service frame.
		new CZSPDevBulkBackupDbDialog(getContext(), getService().getFrame());
	}
}

/*
 * Bulk file-download menu item; enablement comes from the base class, and handleAction opens the
 * download-file dialog.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.CZSPDevBulkDnldFileDialog;

import java.awt.event.ActionEvent;

public class CZSPDevBulkFileDnldAction extends CZSPDevBulkAbstractAction {

	public CZSPDevBulkFileDnldAction(String name, CZSService service) {
		super("PDevBulkFileDnld", name, service);
	}
	
	protected void handleAction(ActionEvent e)
	{			
		// The dialog gets the context and the service frame, and nothing is returned.
		new CZSPDevBulkDnldFileDialog(getContext(), getService().getFrame());
	}
}

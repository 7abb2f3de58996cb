/*
 * Bulk software-activation menu item; enablement comes from the base class, and handleAction opens
 * the bulk activate dialog.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.CZSPDevBulkActSwDialog;

import java.awt.event.ActionEvent;

public class CZSPDevBulkActSwAction extends CZSPDevBulkAbstractAction {

	public CZSPDevBulkActSwAction(String name, CZSService service) {
		super("PDevBulkActSw", name, service);
	}
	
	protected void handleAction(ActionEvent e)
	{		
		// The dialog gets the context and the owning service's frame.
		new CZSPDevBulkActSwDialog(getContext(), getService().getFrame());
	}
}

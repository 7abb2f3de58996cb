/*
 * Bulk software-download menu item; enablement comes from the base class, and handleAction opens
 * the software download dialog.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.CZSPDevBulkDnldSwDialog;

import java.awt.event.ActionEvent;

public class CZSPDevBulkSwDnldAction extends CZSPDevBulkAbstractAction {

	public CZSPDevBulkSwDnldAction(String name, CZSService service) {
		super("PDevBulkSwDnld", name, service);
	}
	
	protected void handleAction(ActionEvent e)
	{		
		// The dialog is parented on the service frame and reads its targets from the context.
		new CZSPDevBulkDnldSwDialog(getContext(), getService().getFrame());
	}
}

/*
 * Menu action that opens the bulk dump dialog on the configuration service's frame. It starts
 * enabled, needs user validation and stays out of popup menus.
 */
package com.dorvovan.zms.cz.service.dumpRestore.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.dumpRestore.dialogs.CZSBulkDumpDialog;

import java.awt.event.ActionEvent;

public class CZSBulkDumpAction extends CZFWAction 
{
	public CZSBulkDumpAction(String name, CZSService service)
	{
		super(name, service);
		needsUserValidation(true);
		setIncludeInPopup(false);
		setEnabled(true);
		setActionFactoryType("BulkDump");
	}

	public byte getActionType()
	{
		return 91;
	}

	/**
	 * Empty because whether this action is enabled does not depend on any selected object.
	 */
	protected void validate() {
	}

	protected void handleAction(ActionEvent e)
	{
		// This will bring up the bulk dump dialog.
		new CZSBulkDumpDialog(CZSConfigService.instance().getFrame());		
	}
}

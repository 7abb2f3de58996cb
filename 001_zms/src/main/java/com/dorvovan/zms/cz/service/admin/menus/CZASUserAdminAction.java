/*
 * Opens the user administration dialog without passing it any context, selection or frame. The
 * constructor also gives the action an icon and a description and keeps it out of popups.
 */
package com.dorvovan.zms.cz.service.admin.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.service.admin.dialogs.common.CZAUserAdministrationDialog;
import com.dorvovan.zms.cz.service.base.CZSService;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class CZASUserAdminAction extends CZFWAction
{
	/** Creates a new instance of CZASUserAdminAction */
	public CZASUserAdminAction(final String name, final Icon icon, final String description,
			final CZSService service)
	{
		super(name, icon, description, service);
		setActionFactoryType(CZSAActionFactory.USER_ADMIN);
		// CZSAActionValidator allows USER_ADMIN only for users who hold user-admin permission and
		// are not superusers.
		needsUserValidation(true);
		setIncludeInPopup(false);
		setEnabled(true);
	}

	@Override
	protected void validate()
	{
	}

	@Override
	protected void handleAction(ActionEvent e)
	{
		new CZAUserAdministrationDialog();
	}
}

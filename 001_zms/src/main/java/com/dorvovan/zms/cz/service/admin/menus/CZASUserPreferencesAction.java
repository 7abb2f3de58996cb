/*
 * Builds the preferences dialog for the logged-in operator and then calls resetPreferences on it.
 * The operator is wrapped with a new root as its parent and placed as the only selection of a
 * fresh context, and the dialog is created on the frame from CZFWParentFrame.
 */
package com.dorvovan.zms.cz.service.admin.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWOperator;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.admin.dialogs.operators.CZASUserPreferencesDialog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;

public class CZASUserPreferencesAction extends CZFWAction
{
	
	/** Creates a new instance of CZASUserPreferencesAction */
	public CZASUserPreferencesAction(final String name, final CZSService service)
	{
		super(name, service);
		setActionFactoryType(CZSAActionFactory.USER_PREFERENCES);
		// CZSAActionValidator grants USER_PREFERENCES only to users who have view-all permission
		// and are not superusers.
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
		CZFWContext context = new CZFWContext();
		CZFWOperator user = new CZFWOperator(CZUser.instance.getOperatorDataObject(),
				new CZFWRoot());
		context.addSelection(user);
		CZASUserPreferencesDialog dlg =
				new CZASUserPreferencesDialog(context, CZFWParentFrame.getFrame());
		// resetPreferences is called only after the constructor has returned, on the instance that
		// was just built.
		dlg.resetPreferences();
	}
}

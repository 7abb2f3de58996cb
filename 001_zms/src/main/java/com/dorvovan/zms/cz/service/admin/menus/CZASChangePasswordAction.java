/*
 * Opens the change-password dialog for the logged-in operator. The constructor registers the
 * action under CHANGE_PASSWORD, turns validation off and enables it. handleAction wraps the
 * current user's operator data in a CZFWOperator, makes it the selection of a fresh context, and
 * passes that context to the dialog.
 */
package com.dorvovan.zms.cz.service.admin.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWOperator;
import com.dorvovan.zms.cz.framework.model.CZFWOperatorContainer;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.service.admin.dialogs.operators.CZSChangePasswordDialog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;

public class CZASChangePasswordAction extends CZFWAction
{
	
	/** Creates a new instance of CZASChangePasswordAction */
	public CZASChangePasswordAction(final String name, final CZSService service)
	{
		super(name, service);
		setActionFactoryType(CZSAActionFactory.CHANGE_PASSWORD);
		// Validation is switched off, and validate also sets the action enabled each time it runs,
		// so no call here ever disables it.
		setNeedsValidation(false);
		setIncludeInPopup(false);
		setEnabled(true);
	}

	@Override
	protected void validate()
	{
		setEnabled(true);
	}


	@Override
	protected void handleAction(ActionEvent e)
	{
		CZFWContext context = new CZFWContext();
		// A new container over a new root is built on every invocation, so nothing from an earlier
		// run carries over into the dialog's selection.
		CZFWOperatorContainer container = new CZFWOperatorContainer(new CZFWRoot());
		CZFWOperator user = new CZFWOperator(CZUser.instance.getOperatorDataObject(),
				container);
		context.addSelection(user);
		new CZSChangePasswordDialog(context, getService().getFrame(), CZFWBaseDialog.MOD);
	}
}

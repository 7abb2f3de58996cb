/*
 * Opens the security policy dialog with the logged-in operator as its selection. Unlike the
 * change-password action, it asks for validation, and CZSAActionValidator approves
 * CONFIG_SEC_POLICY only for a superuser. handleAction builds a fresh context holding the current
 * user's operator, parented to a new container over a new root, and passes it to the dialog along
 * with the service's frame.
 */
package com.dorvovan.zms.cz.service.admin.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWOperator;
import com.dorvovan.zms.cz.framework.model.CZFWOperatorContainer;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.service.admin.dialogs.security.CZSSecurityPolicyDialog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;

public class CZASConfigSecurityPolicyAction extends CZFWAction
{
	
	/** Creates a new instance of CZASConfigSecurityPolicyAction */
	public CZASConfigSecurityPolicyAction(final String name, final CZSService service)
	{
		super(name, service);
		setActionFactoryType(CZSAActionFactory.CONFIG_SEC_POLICY);
		setNeedsValidation(true);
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
		CZFWOperatorContainer container = new CZFWOperatorContainer(new CZFWRoot());
		CZFWOperator user = new CZFWOperator(CZUser.instance.getOperatorDataObject(),
				container);
		// The dialog gets the operator only through the context selection, and the dialog object
		// that is created is not kept anywhere here.
		context.addSelection(user);
		new CZSSecurityPolicyDialog(context, getService().getFrame(), CZFWBaseDialog.MOD);
	}
}

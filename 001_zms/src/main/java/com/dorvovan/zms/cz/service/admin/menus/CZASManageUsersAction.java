/*
 * Opens the manage-users dialog on the frame from CZFWParentFrame, with the logged-in operator as
 * the context's selection. The constructor only sets the factory type and asks for user
 * validation, and validate is empty.
 */
package com.dorvovan.zms.cz.service.admin.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWOperator;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.admin.dialogs.CZASManageUsersDialog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;

public class CZASManageUsersAction extends CZFWAction
{

	public CZASManageUsersAction(final String name, final CZSService service)
	{
		super(name, service);
		setActionFactoryType(CZSAActionFactory.MANAGE_USERS);
		// CZSAActionValidator grants MANAGE_USERS to any user with user-admin permission, whether
		// or not that user is a superuser.
		needsUserValidation(true);
	}

	@Override
	protected void validate()
	{
	}

	@Override
	protected void handleAction(ActionEvent e)
	{
		CZFWContext context = new CZFWContext();
		// Here the operator's parent is a bare new root with no operator container, unlike in the
		// change-password and security-policy actions.
		CZFWOperator user = new CZFWOperator(CZUser.instance.getOperatorDataObject(),
				new CZFWRoot());
		context.addSelection(user);
		new CZASManageUsersDialog(context, CZFWParentFrame
				.getFrame());
	}
}

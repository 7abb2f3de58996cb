/*
 * Shows the logged-in operator's details by reusing the modify/view handler from the config
 * service. handleAction puts the current user's operator, parented to a new root, into a fresh
 * context. It hands that context and the service to CZSCModifyViewActionHandler, switches the
 * handler to view mode and runs it.
 */
package com.dorvovan.zms.cz.service.admin.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWOperator;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.menus.CZSCModifyViewActionHandler;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;

public class CZASUserInfoAction extends CZFWAction
{
	
	/** Creates a new instance of CZASUserInfoAction */
	public CZASUserInfoAction(final String name, final CZSService service)
	{
		super(name, service);
		setActionFactoryType(CZSAActionFactory.USER_LOGIN_INFO);
		// Validation is off and validate keeps the action enabled; CZSAActionValidator has no
		// USER_LOGIN_INFO case and would return false for it.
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
		CZFWOperator user = new CZFWOperator(CZUser.instance.getOperatorDataObject(),
				new CZFWRoot());
		context.addSelection(user);
		CZSCModifyViewActionHandler h = new CZSCModifyViewActionHandler(service, context);
		// setAsView is called before run so that the run happens in view mode.
		h.setAsView();
		h.run();
	}
}

/*
 * Action that opens the audit log dialog for the logged-in operator. It asks for user validation,
 * and its validate hook does nothing.
 */
package com.dorvovan.zms.cz.resources.menus;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWOperator;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.admin.dialogs.auditLog.CZASAuditLogDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;

public class CZRAuditLogAction extends CZRBaseAction {

	public CZRAuditLogAction(String action) {
		super(action);
		needsUserValidation(true);
		this.setActionFactoryType(CZRActionFactory.AUDIT_LOG);

	}

	protected void validate() {

	}

	protected void handleAction(ActionEvent e) {
		// Wraps the current user's operator data, with a null second argument, in a context handed
		// to the dialog.
		CZFWOperator operator = new CZFWOperator(CZUser.instance.getOperatorDataObject(), null);
		CZFWContext context = new CZFWContext(operator);
		new CZASAuditLogDialog(context, CZFWParentFrame.getFrame());
	}

}

/*
 * Mirror of the assign-customer action with the roles reversed. It is enabled only when one
 * customer is selected, and handleAction builds a CZSAssignSubscriberTree for that customer.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCustomer;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.customer.components.CZSAssignSubscriberTree;

import java.awt.event.ActionEvent;

/**
 * Action that assigns subscribers to a customer.
 */
public class CZSCAssignSubscriberAction extends CZFWAction {
	public CZSCAssignSubscriberAction(String name, CZSService service) {
		super(name, service);

		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);

		setActionFactoryType("AssignSubscriber");
	}

	/**
	 * Returns the action type.
	 */
	public byte getActionType() {
		// Returns the same fixed code as the assign-customer action.
		return 91;
	}

	protected void validate() {
		CZFWBaseObject obj = getContext().getSelection(0);
		boolean enabled = false;

		// Only enabled for a single selected customer.
		if (obj instanceof CZFWCustomer) {
			// The customer must also report that assigning subscribers applies to it.
			enabled = ((CZFWCustomer) obj).isAssignSubscriberApplicable() && getContext().isSingleItem();
		}

		setEnabled(enabled);
	}

	protected void handleAction(ActionEvent e) {
		// The cast depends on validate having limited the action to a customer selection.
		new CZSAssignSubscriberTree((CZFWCustomer) getContext().getSelection(0));
	}
}

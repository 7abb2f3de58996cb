/*
 * Menu action that assigns a customer to one selected subscriber. Once validate has enabled it,
 * handleAction builds a CZSAssignCustomerTree for that subscriber.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWSubscriber;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.customer.components.CZSAssignCustomerTree;

import java.awt.event.ActionEvent;

public class CZSCAssignCustomerAction extends CZFWAction {
	public CZSCAssignCustomerAction(String name, CZSService service) {
		super(name, service);

		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);

		setActionFactoryType("AssignCustomer");
	}

	/**
	 * Returns the action type
	 */
	public byte getActionType() {
		return 91;
	}

	protected void validate() {
		CZFWBaseObject obj = getContext().getSelection(0);
		boolean enabled = false;

		if (obj instanceof CZFWSubscriber) {
			// Both conditions must hold: the subscriber reports that assigning a customer applies,
			// and exactly one item is selected.
			enabled = ((CZFWSubscriber) obj).isAssignCustomerApplicable() && getContext().isSingleItem();
		}

		setEnabled(enabled);
	}

	protected void handleAction(ActionEvent e) {
		// The cast relies on validate having enabled the action only for a subscriber selection;
		// any other object type here would throw ClassCastException.
		new CZSAssignCustomerTree((CZFWSubscriber) getContext().getSelection(0));
	}
}

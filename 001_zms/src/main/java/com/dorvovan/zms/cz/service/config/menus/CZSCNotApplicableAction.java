/*
 * A placeholder menu action of factory type ActionsNotApplicable: the constructor enables it,
 * firing it does nothing, and each validation pass turns it off regardless of the selection.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.service.base.CZSService;

import java.awt.event.ActionEvent;

public class CZSCNotApplicableAction extends CZFWAction {

	public CZSCNotApplicableAction(String name, CZSService service) {
		super(name, service);
		setActionFactoryType("ActionsNotApplicable");
		setEnabled(true);
	}

	protected void validate() {
		setEnabled(false);
	}

	protected void handleAction(ActionEvent e) {
	}		

}

/*
 * Action offered only for a single, reachable, non-empty card selection. It registers CardView as
 * both its action name and its factory type.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.base.CZSService;

import javax.swing.Icon;

public class CZSCCardChassisViewAction extends CZFWAction {
	public CZSCCardChassisViewAction(String name, Icon icon, String tooltip, CZSService service) {
		super(name, icon, tooltip, service);

		setAction("CardView");

		setNeedsValidation(true);
		setIncludeInPopup(false);
		setEnabled(true);

		// CardView has no branch in the validator's action-level check, so that check allows it.
		setActionFactoryType("CardView");
	}

	protected void validate() {
		CZFWBaseObject obj = getContext().getSelection(0);
		boolean valid = obj instanceof CZFWCard && !((CZFWCard) obj).isEmpty();

		setGrayOutPopup(false);
		setEnabled(valid && getContext().isSingleItem() && !obj.isUnreachable());
		// Gray-out follows reachability alone, whether or not the object is a card.
		if (obj.isUnreachable()) {
			setGrayOutPopup(true);
		}
	}
}

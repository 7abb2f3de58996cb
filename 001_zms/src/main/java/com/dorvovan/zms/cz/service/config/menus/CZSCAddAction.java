/*
 * Menu action that opens the add dialog of the selected object. validate enables it from the state
 * of the first selection and renames it for regions. handleAction then asks that object to show
 * its own add dialog.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWRegion;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.CZSService;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class CZSCAddAction extends CZFWAction {

	public CZSCAddAction(String name, CZSService service) {
		this(name, null, null, service);
	}

	public CZSCAddAction(String name, Icon icon, String tooltip, CZSService service) {
		super(name, icon, tooltip, service);

		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);

		setActionFactoryType("Add");
	}

	public byte getActionType() {
		return 90;
	}

	protected void validate() {
		CZFWBaseObject obj = getContext().getSelection(0);

		// Cleared each time, so a gray-out set for an earlier, unreachable selection does not
		// carry over.
		setGrayOutPopup(false);

		setEnabled(obj.isAddApplicable() && getContext().isSingleItem() && !obj.isUnreachable());
		// An object that could take an add but is unreachable stays disabled, yet shows grayed in
		// the popup.
		if (obj.isAddApplicable() && obj.isUnreachable()) {
			setGrayOutPopup(true);
		}

		// Regions get the Add Device label from the resource bundle. Any other object restores the
		// initial name, so the label does not stay changed after the selection moves off a region.
		if (obj instanceof CZFWRegion) {
			setName(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.device", "AddDevice"));
		} else {
			setName(getInitialName());
		}
	}

	protected void handleAction(ActionEvent e) {
		CZFWBaseObject obj = getContext().getSelection(0);
		obj.popupAddDlg(getContext());
	}
}

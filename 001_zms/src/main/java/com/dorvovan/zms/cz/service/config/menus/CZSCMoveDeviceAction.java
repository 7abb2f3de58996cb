/*
 * Enables the "MoveDevice" action when exactly one device instance is selected, and opens the
 * move-device configuration dialog for that selection.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZSMoveDeviceConfigDialog;

import java.awt.event.ActionEvent;

public class CZSCMoveDeviceAction extends CZFWAction {

	public CZSCMoveDeviceAction(String actionString, CZSService service) {
		super(actionString, service);
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("MoveDevice");
	}

	public byte getActionType() {
		return 1;
	}

	protected void validate() {
		CZFWBaseObject obj = getContext().getSelection(0);
		
		setGrayOutPopup(false);
		boolean valid = false;
		// Only a "Device" super type can make the selection valid, and it also needs a single item
		// made up only of instances.
		if(obj.getSuperType().equals("Device"))
			valid = getContext().isSingleItem() && getContext().containsOnlyInstances();
		
		// A valid selection is enabled with the gray-out flag set; otherwise it is disabled with
		// the flag left cleared.
		if (valid) {
			setEnabled(true);
			setGrayOutPopup(true);
		}
		else {
			setEnabled(false);
		}
	}

	protected void handleAction(ActionEvent e) {
		e.getActionCommand();
		CZFWContext context = getContext();
		context.getSelection(0);
		new CZSMoveDeviceConfigDialog(getContext(), CZSConfigService.instance().getFrame());
	}
}

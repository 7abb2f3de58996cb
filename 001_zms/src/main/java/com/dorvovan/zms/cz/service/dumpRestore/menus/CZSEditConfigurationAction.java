/*
 * Popup action that opens the edit configuration dialog for the context. validate reads the first
 * selection and enables the action only for reachable device instances that are not FM-only,
 * GigaMux or GM6400 types, and it grays out the popup entry for unreachable ones.
 */
package com.dorvovan.zms.cz.service.dumpRestore.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.dumpRestore.dialogs.CZSEditConfigurationDialog;

import java.awt.event.ActionEvent;

public class CZSEditConfigurationAction extends CZFWAction {

	public CZSEditConfigurationAction(String name, CZSService service) {
		super(name, service);

		setNeedsValidation(true);

		setIncludeInPopup(true);

		setEnabled(false);
	}

	protected void validate(){
		
		CZFWBaseObject obj = getContext().getSelection(0);

		// The flag is reset before the checks, so only the device branch below can set it again.
		setGrayOutPopup(false);
		
		if (!obj.isInstance() || !obj.getSuperType().equals("Device") || TypeUtils.isFMOnlyDevice(obj.getType()) || TypeUtils.isGigaMuxDevice(obj.getType()) || TypeUtils.isGM6400Device(obj.getType())) {
			// Disabled for anything but device instances, and for FM-only, GigaMux and GM6400 devices.
			setEnabled(false);
		} else {

			// For example, an unreachable device instance ends up disabled with its popup entry
			// grayed, while a reachable one ends up enabled and not grayed.
			setEnabled(!obj.isUnreachable());
			setGrayOutPopup(obj.isUnreachable());
		}
	}

	protected void handleAction (ActionEvent e) {
		new CZSEditConfigurationDialog(getContext(), CZFWParentFrame.getFrame());
	}
}

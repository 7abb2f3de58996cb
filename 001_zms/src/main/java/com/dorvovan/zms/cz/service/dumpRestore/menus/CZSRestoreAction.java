/*
 * Popup action that opens the restore dialog for the context. validate checks only the first
 * selected object. It must be a device instance and not an IPD, GM6400, VPS or BSHP type, and then
 * reachability decides between enabled and grayed out.
 */
package com.dorvovan.zms.cz.service.dumpRestore.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.dumpRestore.dialogs.CZSRestoreDialog;

import java.awt.event.ActionEvent;

public class CZSRestoreAction extends CZFWAction {

	public CZSRestoreAction(String name, CZSService service) {
		super(name, service);

		setNeedsValidation(true);

		setIncludeInPopup(true);

		setEnabled(false);
	}

	protected void validate(){
		CZFWBaseObject obj = getContext().getSelection(0);

		// The type is read once and reused by every type check below.
		String type = obj.getType();

		setGrayOutPopup(false);

		// The negated conjunction requires isInstance and the "Device" super type together, so if
		// either one fails the action is disabled.
		if(!(obj.isInstance() && obj.getSuperType().equals("Device")) || TypeUtils.isIPDDevice(type) || TypeUtils.isGM6400Device(type) || TypeUtils.isVPSDevice(type) || TypeUtils.isBSHPDevice(type)){
			// Disabled for anything but device instances, and for IPD, GM6400, VPS and BSHP devices
			setEnabled(false);
		} else {

			setEnabled(!obj.isUnreachable());
			setGrayOutPopup(obj.isUnreachable());
		} 
	}

	protected void handleAction (ActionEvent e) {
		new CZSRestoreDialog(getContext(), CZFWParentFrame.getFrame());
	}
}

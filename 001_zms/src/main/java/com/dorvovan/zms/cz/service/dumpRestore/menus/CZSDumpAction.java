/*
 * Popup action that opens the dump dialog for the current context. It starts disabled, and
 * validate looks only at the first selected object. It enables the action for reachable devices
 * outside the excluded types and grays out the popup entry when the device is unreachable.
 */
package com.dorvovan.zms.cz.service.dumpRestore.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDeviceContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.dumpRestore.dialogs.CZSDumpDialog;

import java.awt.event.ActionEvent;

public class CZSDumpAction extends CZFWAction {

	public CZSDumpAction(String name, CZSService service) {
		super(name, service);

		setNeedsValidation(true);

		setIncludeInPopup(true);

		setEnabled(false);
	}

	protected void validate(){
		CZFWBaseObject obj = getContext().getSelection(0);

		// A container returns here before the gray-out flag is reset, so the flag keeps whatever
		// value it had before.
		if (obj instanceof CZFWBaseDeviceContainer) {
			setEnabled(false);
			return;
		}

		setGrayOutPopup(false);

		// Unlike the restore and edit actions, this check does not require obj.isInstance().
		if((!obj.getSuperType().equals("Device")) || TypeUtils.isIPDDevice(obj.getType()) || TypeUtils.isGM6400Device(obj.getType()) || TypeUtils.isVPSDevice(obj.getType()) || TypeUtils.isBSHPDevice(obj.getType())){
			// Disabled for non-devices and for IPD, GM6400, VPS and BSHP devices
			
			setEnabled(false);
		}else{

			setEnabled(!obj.isUnreachable());
			setGrayOutPopup(obj.isUnreachable());
		}
	}

	protected void handleAction (ActionEvent e) {
		new CZSDumpDialog(getContext(), CZFWParentFrame.getFrame());
	}
}

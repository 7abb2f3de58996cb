/*
 * Controls the GPON Alloc-ID action for a single physical GPON port instance and opens the
 * Alloc-ID dialog with the context. validate first checks the device above the selection. If that
 * device's type and version support dynamic GEM ports, the action is disabled without being grayed
 * out. Otherwise only a single, reachable GponPort_Physical instance enables it.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSGponAllocIdDialog;

import java.awt.event.ActionEvent;

public class CZSCGponAllocIdAction extends CZFWAction {

	public CZSCGponAllocIdAction(String name, CZSService service) {

		super(name, service);

		// context is dependent on the panel of the tree for this service
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);

		setActionFactoryType("GponAllocId");
	}

	protected void validate() {

		CZFWBaseObject obj = getContext().getSelection(0);
		String objType = obj.getType();

		// When this returns null, dynamicGemPorts stays false and only the port checks below
		// decide.
		CZFWBaseObject dev = getContext().getSelection(0).getInstance("Device");

		// if dynamic gemport feature is enabled on device, make the AllocId menu disabled
		boolean dynamicGemPorts = false;
		if (dev != null) {
			String devType = dev.getType();
			String version = CZFWVersion.getDeviceVersion(dev);
			// Support depends on both the device type and the version read from the device.
			dynamicGemPorts = (TypeUtils.isGponDynamicGemPortsSupported(devType, version));
		}

		if (dynamicGemPorts) {

			setEnabled(false);
			setGrayOutPopup(false);
		} else if (obj.isInstance()) {
			if (getContext().isSingleItem()) {
				if (objType.equals("GponPort_Physical")) {
					// An unreachable port gives enabled false and gray-out true; a reachable port
					// gives the reverse.
					setEnabled(!obj.isUnreachable());
					setGrayOutPopup(obj.isUnreachable());
				} else {
					setEnabled(false);
				}
			} else {
				setEnabled(false);
			}
		} else {
			setEnabled(false);
		}
	}

	protected void handleAction(ActionEvent e) {
		
		new CZSGponAllocIdDialog(getContext(), CZFWParentFrame.getFrame());

	}
}

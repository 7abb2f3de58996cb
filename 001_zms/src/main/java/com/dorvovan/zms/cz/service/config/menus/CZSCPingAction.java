/*
 * Opens a ping list dialog for selected devices. validate allows it only for a reachable Device
 * selection made up solely of instances. handleAction picks the context and a permission-based
 * dialog type before building the dialog.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWPingContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.device.ping.CZSPingListDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class CZSCPingAction extends CZFWAction {
	public CZSCPingAction(String name, CZSService service) {
		this(name, null, null, service);
	}
	
	public CZSCPingAction(String name, Icon icon, String tooltip, CZSService service) {
		super(name, icon, tooltip, service);
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("Ping");
	}
	
	protected void validate() {
		CZFWBaseObject obj;
		boolean allDevices;
		
		obj = getContext().getSelection(0);
		allDevices = obj.getSuperType().equals("Device");
		// The gray-out flag is reset first so that a device that has become reachable loses it;
		// only an unreachable Device sets it again.
		setGrayOutPopup(false);
		setEnabled(allDevices && getContext().containsOnlyInstances() && !obj.isUnreachable());
		if(allDevices && obj.isUnreachable())
			setGrayOutPopup(true);
	}

	protected void handleAction(ActionEvent e) {
		CZFWContext context = null;

		CZFWBaseObject obj = getContext().getSelection(0);
		// For a CZFWPingContainer, the dialog gets a new context holding just the container's
		// parent instead of the current selection.
		if (obj instanceof CZFWPingContainer) {
			context = new CZFWContext();
			context.addSelection(obj.getParent());
		} else {
			context = getContext();
		}

		int dialogType;
		// Users with equipment write permission get dialog type 0, and all others get type 2.
		if (CZUser.instance.hasEquipmentWritePermission()) {
			dialogType = 0;
		} else {
			dialogType = 2;
		}

		new CZSPingListDialog(context, CZFWParentFrame.getFrame(), dialogType);
	}
}

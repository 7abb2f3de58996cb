/*
 * Adds a context-menu action that opens the trace route list dialog for a device. validate enables
 * it for a reachable object of supertype Device in an all-instance context, and grays the entry
 * when that device is unreachable. handleAction replaces a trace route container selection with a
 * fresh context holding the container's parent. It then opens the dialog with type 0 for users
 * with equipment write permission and type 2 otherwise.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWTraceRouteContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.device.traceroute.CZSTraceRouteListDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class CZSCTraceRouteAction extends CZFWAction {

	public CZSCTraceRouteAction(String name, CZSService service) {
		this(name, null, null, service);
	}

	public CZSCTraceRouteAction(String name, Icon icon, String tooltip, CZSService service) {
		super(name, icon, tooltip, service);
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("TraceRoute");
	}

	protected void validate() {

		CZFWBaseObject obj = getContext().getSelection(0);
		// Unlike the telnet action, this check does not test isInstance; instance-only selection
		// is enforced through containsOnlyInstances below.
		boolean validDevice = obj.getSuperType().equals("Device");
		setGrayOutPopup(false);
		setEnabled(validDevice && getContext().containsOnlyInstances() && !obj.isUnreachable());
		if (validDevice && obj.isUnreachable()) {
			setGrayOutPopup(true);
		}
	}

	protected void handleAction(ActionEvent e) {

		CZFWContext context = null;
		CZFWBaseObject obj = getContext().getSelection(0);
		// For the container node, the dialog is given a new context whose only selection is the
		// container's parent. Any other selection passes the current context through unchanged.
		if (obj instanceof CZFWTraceRouteContainer) {
			context = new CZFWContext();
			context.addSelection(obj.getParent());
		} else {
			context = getContext();
		}

		int dialogType;
		// The 0/2 dialog-type split follows the user's equipment write permission, the same split
		// used by the video configuration action.
		if (CZUser.instance.hasEquipmentWritePermission()) {
			dialogType = 0;
		} else {
			dialogType = 2;
		}  
		new CZSTraceRouteListDialog(context, CZFWParentFrame.getFrame(), dialogType);
	}
}

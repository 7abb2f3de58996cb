/*
 * Enables the GPON serial-number action only for a single GponOlt_Physical instance, and opens the
 * serial-number dialog with the current context. When that OLT is unreachable the popup is grayed
 * out instead. Every other selection leaves the action disabled.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.physical.CZSGponSerialNoDialog;

import java.awt.event.ActionEvent;

public class CZSCGponSerialNoAction extends CZFWAction {

	public CZSCGponSerialNoAction(String name, CZSService service) {

		super(name, service);

		// context is dependent on the panel of the tree for this service
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);

		setActionFactoryType("GponSerialNo");
	}

	protected void validate() {

		CZFWBaseObject obj = getContext().getSelection(0);
		String objType = obj.getType();

		if (obj.isInstance()) {
			if (getContext().isSingleItem()) {
				if (objType.equals("GponOlt_Physical")) {
					// Enabled and gray-out are always opposite here; for example, an unreachable
					// OLT gives false and true.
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
		
		new CZSGponSerialNoDialog(getContext(), CZFWParentFrame.getFrame());
	}

}

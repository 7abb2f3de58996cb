/*
 * Offers a manage command for a single reachable MALC or BAN device instance, and when chosen, has
 * the selected device fire a manage event.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.service.base.CZSService;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class CZSCManageDeviceAction extends CZFWAction {

	public CZSCManageDeviceAction(String name, Icon icon, String tooltip, CZSService service) {
		super(name, icon, tooltip, service);
        setNeedsValidation(true);
	    setIncludeInPopup(true);
        setEnabled(false);
	    setActionFactoryType("ManageDevice");

	}

	/**
	 * A null selection, data or handle leaves validDevice false. The && chains below then stop
	 * before obj.isUnreachable is called, so a null obj is never dereferenced.
	 */
	protected void validate() {
		CZFWBaseObject obj = getContext().getSelection(0);

		boolean validDevice = false;
	    if (obj == null || obj.getData() == null || obj.getHandle() == null) 	{
															validDevice = false;
		} else {
			validDevice = CZFWModelUtils.isMALC(obj.getData()) || CZFWModelUtils.isBAN(obj.getData());
		}

		
		setGrayOutPopup(false);
		setEnabled(validDevice &&
		           getContext().isSingleItem() && 
		           getContext().containsOnlyInstances() &&
		           !obj.isUnreachable());

		// An unreachable MALC or BAN stays disabled, and it is the only case that sets gray-out to
		// true.
		if (validDevice && obj.isUnreachable()) {
			setGrayOutPopup(true);
		}
	}

	protected void handleAction(ActionEvent e)
	{
		handleManageAction(e);
	}
	
	protected void handleManageAction(ActionEvent e)
	{
		
        // Fire a manage event up through the model for the selected device.
        CZFWBaseDevice device = (CZFWBaseDevice)getContext().getSelection(0);
		device.fireManageEvent();
	}
}

/*
 * Menu action that opens the pseudo device configuration dialog when exactly one Physical object
 * is selected and its data shows a positive CPE key.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.CZSConfigurePseudoDeviceDialog;

import java.awt.event.ActionEvent;

public class CZSPseudoDeviceConfigureAction extends CZFWAction
{
	public CZSPseudoDeviceConfigureAction(String name, CZSService service)
	{
		super(name, service);
		setActionFactoryType("PseudoDeviceConfigure");
		needsUserValidation(false);
		needsContextValidation(true);
		setIncludeInPopup(true);
		setEnabled(true);
	}
	
	protected void validate()
	{
		if (!getContext().isSingleItem())
		{
			setGrayOutPopup(false);
			setEnabled(false);
			return;
		}
		CZFWBaseObject obj = getContext().getSelection(0);

		if (!obj.getSuperType().equals("Physical"))
		{
			setGrayOutPopup(false);
			setEnabled(false);
			return;
		}

		// The instanceof test also rejects null data, so a Physical without CSPhysicalData, or one
		// with a CPE key of 0 or below, ends up disabled.
		if (obj.getData() instanceof CSPhysicalData)
		{
			CSPhysicalData phy = (CSPhysicalData)obj.getData();
			if (phy != null && phy.getCpeKey() > 0)
			{
				setGrayOutPopup(true);
				setEnabled(true);
				return;
			}
		}
		
		setEnabled(false);
		setGrayOutPopup(false);
	}

	protected void handleAction(ActionEvent e)
	{
		new CZSConfigurePseudoDeviceDialog(getContext(), getService().getFrame());
	}
}

/*
 * Menu action that opens the card-type reboot dialog for the selected device. It is enabled only
 * for a single selected instance that reports isRebootCardsByTypeApplicable and is reachable.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.CZSCardTypeRebootConfigDialog;

import java.awt.event.ActionEvent;

public class CZSCRebootCardTypeAction extends CZFWAction
{

	public CZSCRebootCardTypeAction(String name, CZSService service)
	{
		super(name, service);
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("RebootCardType");		
	}

	public byte getActionType()
	{
		return 91;
	}
	protected void validate()
	{
		CZFWBaseObject obj = getContext().getSelection(0);

		// Cleared each time, then set again below only for an applicable object that is
		// unreachable, which also stays disabled.
		setGrayOutPopup(false);
		
		setEnabled(obj.isRebootCardsByTypeApplicable() 
				&& getContext().isSingleItem()
				&& getContext().containsOnlyInstances()
				&& !obj.isUnreachable());	
		
		if (obj.isRebootCardsByTypeApplicable() && obj.isUnreachable())
		{
			setGrayOutPopup(true);
		}
	}
	
	protected void handleAction(ActionEvent e)
	{
		
		e.getActionCommand();
		CZFWContext context = getContext();
		CZFWBaseObject obj = context.getSelection(0);

		obj.getObjectType();
		// The dialog is built from the whole context and the configuration service frame; no
		// request is sent from here.
		new CZSCardTypeRebootConfigDialog(getContext(), 
                        CZSConfigService.instance().getFrame());
	}
	
}

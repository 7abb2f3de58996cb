/*
 * Menu action that opens the shelf dialog for a single reachable device; an applicable device that
 * is unreachable stays disabled with its popup entry grayed out.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.shelf.CZShelfDialog;

import java.awt.event.ActionEvent;

public class CZSCShelfMonitoringAction extends CZFWAction
{

	public CZSCShelfMonitoringAction(String name, CZSService service)
	{
		super(name, service);
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("shelfMonitor");
	}

	protected void validate()
	{
		CZFWBaseObject obj = getContext().getSelection(0);
		
		// Qualifies any CZFWBaseDevice whose data passes isBAN or isMALC, or whose handle passes
		// isMxK. Unlike the other actions here, it does not require the selection to contain only
		// instances.
		boolean validDevice = obj instanceof CZFWBaseDevice &&
					(CZFWModelUtils.isBAN(obj.getData()) ||
					CZFWModelUtils.isMALC(obj.getData()) ||
					CZFWModelUtils.isMxK(obj.getHandle()));
		setGrayOutPopup(false);
		
		setEnabled(validDevice && getContext().isSingleItem() 
				&& !obj.isUnreachable());	
		
		if (validDevice && obj.isUnreachable())
		{
			setGrayOutPopup(true);
		}
	}
	
	protected void handleAction(ActionEvent e)
	{
                new CZShelfDialog(getContext(),
                            CZFWParentFrame.getFrame());

	}
}

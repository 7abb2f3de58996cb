/*
 * Enables a bulk SDSL configuration profile change for a multi-item selection of DSL_Physical
 * instances, and hands it to the bulk modify manager with "SdslConfigProfileTemplate". The
 * validate method checks each item's type and its device, and reachability across all items
 * decides between enabled and grayed.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSBulkModifyRequestMgr;

import java.awt.event.ActionEvent;

/**
 * Will validate the action depending on contexts
 * and open the appropriate dialog.
 */
public class CZSDslSdslConfigProfileAction extends CZFWAction
{
	public CZSDslSdslConfigProfileAction(String name, CZSService service)
	{
		super(name, service);
		setActionFactoryType("DslSdslConfigProfile");
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
	}

	protected void validate()
	{
		boolean isContextValid = true;
		boolean isContextReachable = true;
		
		// Single selections and contexts that are not purely instances are rejected outright.
		if (!getContext().isSingleItem() && getContext().containsOnlyInstances())
		{
			for(int i = 0; i < getContext().getItemCount() && isContextValid; i++)
			{
				CZFWBaseObject obj = getContext().getSelection(i);
				CZFWBaseObject device = obj.getParentInstance("Device");
				
				// Short-circuiting means device types are examined only when the item is
				// DSL_Physical. For example, two DSL_Physical ports on a Raptor50 device fail on
				// the first item, and the loop ends.
				isContextValid = isContextValid && 
													obj.getType().equals("DSL_Physical") &&
													!CZFWModelUtils.isRaptor50(device.getType()) &&
													!CZFWModelUtils.isRaptor100(device.getType());
				
				isContextReachable = isContextReachable && !obj.isUnreachable();
			}
		}
		else
		{
			isContextValid = false;
		}
				
		// Reset first, so failure leaves the entry disabled with gray-out false.
		setGrayOutPopup( false );
		setEnabled(false);
		
		if(isContextValid)
		{
			setEnabled( isContextReachable );
			setGrayOutPopup( !isContextReachable );
		}
	}

	protected void handleAction(ActionEvent e)
	{
		// The handler gets "Not-Revert-Context" before the bulk modify manager receives the
		// context.
		getContext().getActionHandler().handleAction( "Not-Revert-Context" );
		
		new CZSBulkModifyRequestMgr( getService(), getContext(), "SdslConfigProfileTemplate" );
	}
}

/*
 * Enables a bulk SHDSL configuration profile change for a multi-item selection, and hands it to
 * the bulk modify manager with "ShdslConfigProfileTemplate". Unlike the HDSL2 and SDSL entries,
 * validate places no restriction on the device; only the port type and reachability count.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSBulkModifyRequestMgr;

import java.awt.event.ActionEvent;

/**
 * Will validate the action depending on contexts
 * and open the appropriate dialog.
 */
public class CZSDslShdslConfigProfileAction extends CZFWAction
{
	public CZSDslShdslConfigProfileAction(String name, CZSService service)
	{
		super(name, service);
		setActionFactoryType("DslShdslConfigProfile");
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
	}

	protected void validate()
	{
		boolean isContextValid = true;
		boolean isContextReachable = true;
		
		// Requires more than one selected item, all of them instances.
		if (!getContext().isSingleItem() && getContext().containsOnlyInstances())
		{
			for(int i = 0; i < getContext().getItemCount() && isContextValid; i++)
			{
				CZFWBaseObject obj = getContext().getSelection(i);
				obj.getParentInstance("Device");
				
				// For example, a DSL_Physical port selected together with any other type makes the
				// context invalid, and the loop stops there.
				isContextValid = isContextValid && obj.getType().equals("DSL_Physical");
				
				isContextReachable = isContextReachable && !obj.isUnreachable();
			}
		}
		else
		{
			isContextValid = false;
		}
				
		// Flags are cleared first. A valid context then becomes enabled if every checked item is
		// reachable, and grayed if any is not.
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
		// Notifies the handler with "Not-Revert-Context" before starting the bulk modify manager.
		getContext().getActionHandler().handleAction( "Not-Revert-Context" );

		new CZSBulkModifyRequestMgr( getService(), getContext(), "ShdslConfigProfileTemplate" );
	}
}

/*
 * Enables a bulk HDSL2 configuration profile change when several DSL_Physical instances are
 * selected. It hands the selection to the bulk modify manager with the
 * "Hdsl2ConfigProfileTemplate" template. The validate method checks each item until one fails. The
 * entry is enabled only if every item passes and every checked item is reachable.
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
public class CZSDslHdsl2ConfigProfileAction extends CZFWAction
{
	public CZSDslHdsl2ConfigProfileAction(String name, CZSService service)
	{
		super(name, service);
		setActionFactoryType("DslHdsl2ConfigProfile");
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
	}

	protected void validate()
	{
		boolean isContextValid = true;
		boolean isContextReachable = true;
		
		// A single selection never qualifies, because this entry exists for multi-item changes.
		if (!getContext().isSingleItem() && getContext().containsOnlyInstances())
		{
			// The loop stops at the first invalid item. Reachability is only gathered up to that
			// point, which no longer matters once the context is invalid.
			for(int i = 0; i < getContext().getItemCount() && isContextValid; i++)
			{
				CZFWBaseObject obj = getContext().getSelection(i);
				CZFWBaseObject device = obj.getParentInstance("Device");
				
				boolean isHdsl2ValidForDevice = false;

				// An item with no device parent keeps isHdsl2ValidForDevice false, so the whole
				// context becomes invalid. ZEdge and MALC devices are also rejected.
				if (device != null)
				{
					isHdsl2ValidForDevice = !CZFWModelUtils.isZEdge(device.getType()) &&
																 !CZFWModelUtils.isMALC(device.getType());
				}
				
				isContextValid = isContextValid && 
													isHdsl2ValidForDevice &&
													obj.getType().equals("DSL_Physical");

				isContextReachable = isContextReachable && !obj.isUnreachable();
			}
		}
		else
		{
			isContextValid = false;
		}
				
		// Both flags are reset first, so an invalid context always ends disabled with gray-out
		// off.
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
		// Sends "Not-Revert-Context" to the context's action handler before the bulk modify
		// manager is built on that same context.
		getContext().getActionHandler().handleAction( "Not-Revert-Context" );
		
		new CZSBulkModifyRequestMgr( getService(), getContext(), "Hdsl2ConfigProfileTemplate" );
	}
}

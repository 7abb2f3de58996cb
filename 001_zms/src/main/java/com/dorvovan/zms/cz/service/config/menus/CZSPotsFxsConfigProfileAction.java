/*
 * Popup action for bulk-configuring POTS FXS interfaces. validate accepts only a multi-item
 * selection of instances whose items are "POTS / EBS" entries or Pots_Physical ports with an
 * ifType other than 245. It grays the item out when any accepted item is unreachable. handleAction
 * hands the context to a bulk-modify request manager using the PotsFxsConfigTemplate.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSBulkModifyRequestMgr;

import java.awt.event.ActionEvent;

/**
 * Create Bulk Modification POTS FXS Config Profile page to profile (bulk configure) POTS FXS interfaces.
 */

public class CZSPotsFxsConfigProfileAction extends CZFWAction {

	/**
	 * Starts disabled, so the item stays off until validate accepts a selection.
	 */
	public CZSPotsFxsConfigProfileAction(String name, CZSService service) {
		super(name, service);
		setActionFactoryType("PotsFxsConfigProfile");
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
	}

	protected void validate() {
	    boolean isContextValid = true;
	    boolean isContextReachable = true;
	    	    
		// A single selection is always rejected. Example: one Pots_Physical port fails here and
		// the item stays disabled and not grayed.
		if(!getContext().isSingleItem() && getContext().containsOnlyInstances()){
			for (int i = 0; i < getContext().getItemCount(); i++) {
				if(!isContextValid) break;
				CZFWBaseObject obj = getContext().getSelection(i);
				String name = obj.getName();
					// Items named with this prefix pass without any type or ifType check.
					if(name.startsWith("POTS / EBS")) {
						isContextValid = true;
					}
					else {
				    	isContextValid = isContextValid && (obj.getType()).equals("Pots_Physical");
				    	    	if((obj.getType()).equals("Pots_Physical")) {
				    	    		int ifType = ((CSPhysicalData)obj.getData()).getIfType().getCurrentValue();
				    	    		// POTS ports of interface type 245 are excluded
				    	    		if(ifType == 245) {
					    	    		isContextValid = false;
						    	    	break;
						    	    	}
					    	    }
					}
				// Reachability must hold for every visited item. Example: three valid ports with
				// one unreachable give disabled but grayed out.
				isContextReachable = isContextReachable && !obj.isUnreachable();
			}
		}
		else {
			isContextValid = false;
		}
	    
		setGrayOutPopup(false);
		setEnabled(false);
		if(isContextValid) {
			setEnabled(isContextReachable);
			setGrayOutPopup(!isContextReachable);
		}
	}

	protected void handleAction(ActionEvent e) {
		// Sends "Not-Revert-Context" to the context's action handler before building the manager
		// that opens the bulk-modify flow.
		getContext().getActionHandler().handleAction("Not-Revert-Context");
		new CZSBulkModifyRequestMgr(getService(), getContext(), "PotsFxsConfigTemplate");
	}
}

/*
 * Popup action that opens a bulk-modify request using the ISDN alarm profile template for several
 * ISDN BRI physicals at once. validate() accepts a selection that is not a single item, holds only
 * instances of one type, and in which every item is IsdnBri_Physical. handleAction hands the whole
 * context to CZSBulkModifyRequestMgr.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSBulkModifyRequestMgr;

import java.awt.event.ActionEvent;

public class CZSIsdnBriAlarmProfileAction extends CZFWAction {

	/**
	 * Construct the action
	 * 
	 * @param pLabel The label for this menu; passed to super class; 
	 * @param pService This action's associated service.
	 */
	public CZSIsdnBriAlarmProfileAction(String pLabel, CZSService pService) {
		super(pLabel, pService);
		setActionFactoryType("IsdnAlarmProfile");
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
	}

	/**
	 * Validates the action.
	 */
	protected void validate() {

		boolean isContextReachable = true;
		// A single item never qualifies, so the action serves multi-item selections only.
		boolean isContextValid = !getContext().isSingleItem()
				&& getContext().containsOnlyInstances()
				&& getContext().containsSameType();

		// The loop stops at the first item that is not IsdnBri_Physical; reachability is gathered
		// over the items checked and only matters when all of them match.
		for (int i = 0; i < getContext().getItemCount() && isContextValid; i++) {
			CZFWBaseObject obj = getContext().getSelection(i);
			isContextValid = isContextValid
					&& obj.getType().equals("IsdnBri_Physical");

			isContextReachable = isContextReachable && !obj.isUnreachable();
		}

		// Reset first so an invalid context ends disabled and not grayed; a valid one with any
		// unreachable item is grayed instead of enabled.
		setGrayOutPopup(false);
		setEnabled(false);

		if (isContextValid) {
			setEnabled(isContextReachable);
			setGrayOutPopup(!isContextReachable);
		}

	}

	/**
	 * Executes the action.
	 */
	protected void handleAction(ActionEvent e) {

		getContext().getActionHandler().handleAction("Not-Revert-Context");

		// The template is IsdnAlarmProfileTemplate whatever type the first item has.
		String tmplType = "";
		if (getContext().getFirst().getType().equals("IsdnBri_Physical")) {
			tmplType = "IsdnAlarmProfileTemplate";
		} else {
			tmplType = "IsdnAlarmProfileTemplate";
		}

		new CZSBulkModifyRequestMgr(getService(), getContext(), tmplType);

	}
}

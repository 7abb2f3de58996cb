/*
 * Popup action that opens a bulk-modify request using the ULC config template for several ISDN BRI
 * physicals. validate() accepts a selection that is not a single item, holds only instances of one
 * type, and in which every item is IsdnBri_Physical on a ULC card. handleAction passes the whole
 * context to CZSBulkModifyRequestMgr.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSBulkModifyRequestMgr;

import java.awt.event.ActionEvent;

public class CZSIsdnBriUlcConfigAction extends CZFWAction {

	/**
	 * Construct the action
	 * 
	 * @param pLabel The label for this menu; passed to super class; 
	 * @param pService This action's associated service.
	 */
	public CZSIsdnBriUlcConfigAction(String pLabel, CZSService pService) {
		super(pLabel, pService);
		setActionFactoryType("UlcConfig");
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
	}

	/**
	 * Validates the action.
	 */
	protected void validate() {

		boolean isContextReachable = true;
		boolean isContextValid = !getContext().isSingleItem()
				&& getContext().containsOnlyInstances()
				&& getContext().containsSameType();

		// The loop ends at the first item that fails a check, so one mismatch invalidates the
		// whole selection.
		for (int i = 0; i < getContext().getItemCount() && isContextValid; i++) {
			CZFWBaseObject obj = getContext().getSelection(i);
			isContextValid = isContextValid
					&& obj.getType().equals("IsdnBri_Physical");
			// Each physical's parent data must be a ULC card; an IsdnBri physical on any other
			// card makes the selection invalid.
			isContextValid = isContextValid
					&& TypeUtils.isULCCard(obj.getParent().getData());

			isContextReachable = isContextReachable && !obj.isUnreachable();
		}

		// Reset first; a valid selection with any unreachable item is grayed rather than enabled.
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

		// The template is UlcConfigTemplate whatever type the first item has.
		String tmplType = "";
		if (getContext().getFirst().getType().equals("IsdnBri_Physical")) {
			tmplType = "UlcConfigTemplate";
		} else {
			tmplType = "UlcConfigTemplate";
		}

		new CZSBulkModifyRequestMgr(getService(), getContext(), tmplType);

	}
}

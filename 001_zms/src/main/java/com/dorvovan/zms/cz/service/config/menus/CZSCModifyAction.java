/*
 * Drives the generic "Modify" action for one or many selected instances. validate accepts a single
 * instance that allows modify. It also accepts a multi-selection of instances sharing a type or
 * super type, where each item allows the matching kind of bulk modify. The action is enabled only
 * when the checked items are reachable. handleAction opens the object's own modify dialog for a
 * single item, or starts a bulk modify request for several, asking for confirmation first when
 * only the super type is shared.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSBulkModifyRequestMgr;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class CZSCModifyAction extends CZFWAction {

	public CZSCModifyAction(String actionString, CZSService service) {
		this(actionString, null, null, service);
	}

	public CZSCModifyAction(String actionString, Icon icon, String tooltip,
			CZSService service) {
		super(actionString, icon, tooltip, service);
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("Modify");
	}

	public byte getActionType() {
		return 91;
	}

	protected void validate() {
		
		boolean isContextValid = true;
		boolean isContextReachable = true;
		boolean isCellRelayProxy = false;
		CZFWBaseObject obj;

		if (getContext().isSingleItem())
		{
			obj = getContext().getSelection(0);
			// A single item is valid only if it is an instance that reports modify as applicable.
			isContextValid = obj.isInstance() && obj.isModifyApplicable();
			isContextReachable = !obj.isUnreachable();
			isCellRelayProxy = obj.getType().equals("CellRelayProxy_Physical");
			
		} 
		else 
		{
			boolean isOfSameType = getContext().containsSameType();
			boolean isOfSameSuperType = getContext().containsSameSuperType();
		
			// A multi-selection is valid only when every item is an instance and the items share a
			// type or a super type; the loop below then checks each item.
			isContextValid = 	getContext().containsOnlyInstances() && 
								(isOfSameSuperType || isOfSameType);

			// The loop stops at the first item that fails its check, so reachability is gathered
			// only over the items visited up to that point.
			for (int i=0; i<getContext().getItemCount() && isContextValid; i++) 
			{
				obj = getContext().getSelection(i);
				
				// A shared type takes priority: when types match, the per-type bulk check is used
				// even though the super types also match.
				if (isOfSameType) 
				{
					//is the bulk modify action valid for this instance
					isContextValid = isContextValid && obj.isBulkModifyApplicable();
				}
				else if (isOfSameSuperType) 
				{
					isContextValid = isContextValid && obj.isSameSuperTypeBulkModifyApplicable();
				}
	
				//is device reachable for bulk modify
				isContextReachable = isContextReachable && !obj.isUnreachable();
			}
		}
		
		// Both flags are reset first, so an invalid context ends disabled with no gray-out.
		setGrayOutPopup(false);
		setEnabled(false);
		
		if (isContextValid) 
		{
			// CellRelayProxy_Physical objects stay disabled even when valid and reachable.
			if(isCellRelayProxy)
				setEnabled(false);
			else 
			{
				setEnabled(isContextReachable);
				setGrayOutPopup(!isContextReachable);
			}
		}
	}

	protected void handleAction(ActionEvent e) {
		boolean popupDlg = true;
		
		if (!getContext().isSingleItem()) {
			String templateType = null;
			
			
			// Before a bulk modify, the context's action handler, when present, receives the
			// "Not-Revert-Context" command.
			if (getContext().getActionHandler() != null)
				getContext().getActionHandler().handleAction("Not-Revert-Context");
				
			// Items that share only a super type need a yes/no confirmation and keep a null
			// template type. Same-type selections take the template type from the first item.
			if (	!getContext().containsSameType() &&
					getContext().containsSameSuperType()) {
					
				popupDlg = CZFWOptionDialog.showYesNo(	CZFWParentFrame.getFrame(), 
														CZSService.getString("com.dorvovan.zms.cz.service.config.", 
																			"properties.baseconfigdialog", 
																			"ConfirmSuperTypeBulkModify"));
			}
			else {
				templateType = getContext().getFirst().getTemplateTypeForModify();
			}
			
			if (popupDlg) {
				new CZSBulkModifyRequestMgr(getService(), getContext(), templateType);
			}
		}
		else {
			getContext().getFirst().popupModifyDlg(getContext());
		}
	}
}

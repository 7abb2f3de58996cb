/*
 * Supplies the shared card config dialog with the MxBondedAdsl72 card's handle and a data object
 * built on it. The handle depends on the dialog type: ADD builds one for the context's first
 * selection from its parent's group and device, and other types reuse that selection's existing
 * handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxBondedAdsl72CardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxBondedAdsl72CardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSMxBondedAdsl72CardConfigDialog extends CZSCardConfigDialog {

	public CZSMxBondedAdsl72CardConfigDialog(CZFWContext context, JFrame owner, int dialogType) {
		super(context, owner, dialogType);
	}

	/**
	 * Built with no handle, so it does not point at any slot.
	 */
	public BaseData createFakeData() {
		return new CSMxBondedAdsl72CardData();
	}

	protected BaseHandle createHandle() {

		MxBondedAdsl72CardHandle handle = null;

		// dialog type 1: build a new handle for the selected slot
		if (dialogType == CZFWBaseDialog.ADD) {
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// One group id, taken from the parent, goes into both the shelf and card handles; 1 is
			// a fixed shelf argument.
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle) obj.getParent().getHandle());
			handle = new MxBondedAdsl72CardHandle(shHandle, groupId, obj.getSlotId());
		} else {
			// The selection must already hold a MxBondedAdsl72CardHandle, or a ClassCastException
			// is thrown.
			handle = (MxBondedAdsl72CardHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}

	protected BaseData createDataObject() {
		return new CSMxBondedAdsl72CardData((MxBondedAdsl72CardHandle) createHandle());
	}
}

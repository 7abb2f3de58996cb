/*
 * Adapts the shared card config dialog to the MxBondedAdsl card by providing its handle and data
 * object. createDataObject takes the handle from createHandle, which builds a new handle for the
 * selected slot in ADD mode and otherwise returns the selected card's handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxBondedAdslCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxBondedAdslCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSMxBondedAdslCardConfigDialog extends CZSCardConfigDialog {

	public CZSMxBondedAdslCardConfigDialog(CZFWContext context, JFrame owner, int dialogType) {
		super(context, owner, dialogType);
	}

	public BaseData createFakeData() {
		return new CSMxBondedAdslCardData();
	}

	/**
	 * Because it calls createHandle each time, ADD mode gives a new handle per call.
	 */
	protected BaseData createDataObject() {
		return new CSMxBondedAdslCardData((MxBondedAdslCardHandle) createHandle());
	}

	protected BaseHandle createHandle() {

		MxBondedAdslCardHandle handle = null;

		// dialog type 1: build a new handle for the selected slot
		if (dialogType == CZFWBaseDialog.ADD) {
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// The parent group id feeds both the shelf handle and the card handle; the shelf's
			// second argument is a fixed 1.
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle) obj.getParent().getHandle());
			handle = new MxBondedAdslCardHandle(shHandle, groupId, obj.getSlotId());
		} else {
			// Edits reuse the selected card's handle, which must be a MxBondedAdslCardHandle.
			handle = (MxBondedAdslCardHandle) context.getSelection(0).getHandle();
		}

		return handle;
	}

}

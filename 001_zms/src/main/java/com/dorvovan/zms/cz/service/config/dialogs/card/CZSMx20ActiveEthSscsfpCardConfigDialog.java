/*
 * Lets the shared card config dialog work with the Mx20ActiveEthSscsfp card by supplying its data
 * type and handle. createDataObject casts the result of createHandle to this card's handle type
 * and wraps it. createHandle either assembles a shelf and card handle from the selected slot when
 * adding, or reuses the selected card's handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.Mx20ActiveEthSscsfpCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMx20ActiveEthSscsfpCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSMx20ActiveEthSscsfpCardConfigDialog extends CZSCardConfigDialog {

	public CZSMx20ActiveEthSscsfpCardConfigDialog(CZFWContext context, JFrame owner, int dialogType) {
		super(context, owner, dialogType);
	}

	/**
	 * No handle is given, so the returned data is not tied to any slot.
	 */
	public BaseData createFakeData() {
		return new CSMx20ActiveEthSscsfpCardData();
	}

	protected BaseData createDataObject() {
		return new CSMx20ActiveEthSscsfpCardData((Mx20ActiveEthSscsfpCardHandle) createHandle());
	}

	protected BaseHandle createHandle() {

		Mx20ActiveEthSscsfpCardHandle handle = null;

		// dialog type 1: build a new handle for the selected slot
		if (dialogType == CZFWBaseDialog.ADD) {
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// Group id and device handle come from the card's parent; the fixed 1 is passed
			// straight to ShelfHandle.
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle) obj.getParent().getHandle());
			handle = new Mx20ActiveEthSscsfpCardHandle(shHandle, groupId, obj.getSlotId());
		} else {
			// Non-ADD dialogs edit an existing card, so its stored handle is used as is.
			handle = (Mx20ActiveEthSscsfpCardHandle) context.getSelection(0).getHandle();
		}

		return handle;
	}
}

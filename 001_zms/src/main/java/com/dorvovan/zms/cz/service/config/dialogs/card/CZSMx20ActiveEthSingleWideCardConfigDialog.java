/*
 * Provides the Mx20ActiveEthSingleWide card's handle and data object to the shared card config
 * dialog. The data object always wraps the handle from createHandle. That handle is new when the
 * dialog type is ADD and is taken from the context's first selection otherwise.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.Mx20ActiveEthSingleWideCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMx20ActiveEthSingleWideCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSMx20ActiveEthSingleWideCardConfigDialog extends CZSCardConfigDialog {

	public CZSMx20ActiveEthSingleWideCardConfigDialog(CZFWContext context, JFrame owner, int dialogType) {
		super(context, owner, dialogType);
	}

	/**
	 * Returns an empty data object from the no-argument constructor, with no handle attached.
	 */
	public BaseData createFakeData() {
		return new CSMx20ActiveEthSingleWideCardData();
	}

	protected BaseData createDataObject() {
		return new CSMx20ActiveEthSingleWideCardData((Mx20ActiveEthSingleWideCardHandle) createHandle());
	}

	protected BaseHandle createHandle() {

		Mx20ActiveEthSingleWideCardHandle handle = null;

		// dialog type 1: build a new handle for the selected slot
		if (dialogType == CZFWBaseDialog.ADD) {
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// The group id read from the card's parent feeds both the shelf handle and the card
			// handle, so the two always agree; the shelf handle's second argument is fixed at 1.
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle) obj.getParent().getHandle());
			handle = new Mx20ActiveEthSingleWideCardHandle(shHandle, groupId, obj.getSlotId());
		} else {
			// In modify or any non-ADD mode, the selected card must already hold a
			// Mx20ActiveEthSingleWideCardHandle or the cast fails.
			handle = (Mx20ActiveEthSingleWideCardHandle) context.getSelection(0).getHandle();
		}

		return handle;
	}

	/**
	 * Creates the dialog in MOD mode with a null context and a fresh JFrame owner, then discards
	 * it.
	 */
	public static void main(String[] args) {
		new CZSMx20ActiveEthSingleWideCardConfigDialog(null,
				new JFrame(), CZFWBaseDialog.MOD);
	}

}

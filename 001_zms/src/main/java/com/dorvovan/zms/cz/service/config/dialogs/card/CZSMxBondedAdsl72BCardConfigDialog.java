/*
 * Provides the MxBondedAdsl72B card's handle and data object to the shared card config dialog.
 * createDataObject wraps the handle that createHandle returns. In ADD mode the handle is built
 * from the selected slot's parent group and device; in every other mode it is the selected card's
 * stored handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxBondedAdsl72BCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxBondedAdsl72BCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSMxBondedAdsl72BCardConfigDialog extends CZSCardConfigDialog {

	public CZSMxBondedAdsl72BCardConfigDialog(CZFWContext context, JFrame owner, int dialogType) {
		super(context, owner, dialogType);
	}

	public BaseData createFakeData() {
		return new CSMxBondedAdsl72BCardData();
	}

	/**
	 * Reads only the first selection, and both branches assign the handle before it is returned.
	 */
	protected BaseHandle createHandle() {

		MxBondedAdsl72BCardHandle handle = null;

		// dialog type 1: build a new handle for the selected slot
		if (dialogType == CZFWBaseDialog.ADD) {
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// The shelf handle receives the parent's group id, a fixed 1 and the parent's device
			// handle; the card handle reuses that group id with the slot id.
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle) obj.getParent().getHandle());
			handle = new MxBondedAdsl72BCardHandle(shHandle, groupId, obj.getSlotId());
		} else {
			handle = (MxBondedAdsl72BCardHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}

	/**
	 * Calls createHandle every time, so in ADD mode no handle is shared between calls.
	 */
	protected BaseData createDataObject() {
		return new CSMxBondedAdsl72BCardData((MxBondedAdsl72BCardHandle) createHandle());
	}
}

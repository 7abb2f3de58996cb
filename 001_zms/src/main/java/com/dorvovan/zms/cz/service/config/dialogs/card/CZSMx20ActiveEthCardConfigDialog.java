/*
 * Plugs the Mx20ActiveEth card into the shared card config dialog by providing its data object and
 * handle. createDataObject calls createHandle, so in ADD mode it gets a handle built for the
 * selected slot, and in any other mode it gets the selection's existing handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.Mx20ActiveEthCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMx20ActiveEthCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSMx20ActiveEthCardConfigDialog extends CZSCardConfigDialog {

	public CZSMx20ActiveEthCardConfigDialog(CZFWContext context, JFrame owner, int dialogType) {
		super(context, owner, dialogType);
	}

	public BaseData createFakeData() {
		return new CSMx20ActiveEthCardData();
	}

	/**
	 * Calls createHandle on every invocation, so in ADD mode repeated calls yield separate handle
	 * objects.
	 */
	protected BaseData createDataObject() {
		return new CSMx20ActiveEthCardData((Mx20ActiveEthCardHandle) createHandle());
	}

	protected BaseHandle createHandle() {

		Mx20ActiveEthCardHandle handle = null;

		// dialog type 1: build a new handle for the selected slot
		if (dialogType == CZFWBaseDialog.ADD) {
			// Needs the first selection to be a CZFWCard whose parent's handle is a DeviceHandle;
			// otherwise the casts here or on the shelf line throw ClassCastException.
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle) obj.getParent().getHandle());
			handle = new Mx20ActiveEthCardHandle(shHandle, groupId, obj.getSlotId());
		} else {
			handle = (Mx20ActiveEthCardHandle) context.getSelection(0).getHandle();
		}

		return handle;
	}

	/**
	 * Constructs the dialog in MOD mode with a null context and a new owner frame; nothing else is
	 * called on it.
	 */
	public static void main(String[] args) {
		new CZSMx20ActiveEthCardConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}
}

/*
 * Supplies the Mx4Gpon card's handle and data object to the shared card config dialog.
 * createDataObject wraps the handle returned by createHandle. In ADD mode that handle is built
 * from the selected slot and its parent, and in any other mode it is the selected card's own
 * handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.Mx4GponCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMx4GponCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSMx4GponCardConfigDialog extends CZSCardConfigDialog {

	public CZSMx4GponCardConfigDialog(CZFWContext context, JFrame owner, int dialogType) {
		super(context, owner, dialogType);
	}

	/**
	 * Uses the no-argument constructor, so no handle or slot is attached.
	 */
	public BaseData createFakeData() {
		return new CSMx4GponCardData();
	}

	/**
	 * Goes through createHandle on each call, so in ADD mode each call produces a new handle.
	 */
	protected BaseData createDataObject() {
		return new CSMx4GponCardData((Mx4GponCardHandle) createHandle());
	}

	protected BaseHandle createHandle() {

		Mx4GponCardHandle handle = null;

		// dialog type 1: build a new handle for the selected slot
		if (dialogType == CZFWBaseDialog.ADD) {
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// Shelf and card handles share the parent's group id; the selected card supplies only
			// the slot id, and the shelf's second argument is fixed at 1.
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle) obj.getParent().getHandle());
			handle = new Mx4GponCardHandle(shHandle, groupId, obj.getSlotId());
		} else {
			handle = (Mx4GponCardHandle) context.getSelection(0).getHandle();
		}

		return handle;
	}

	/**
	 * Constructs the dialog in MOD mode with a null context and a new owner frame and does nothing
	 * more with it.
	 */
	public static void main(String[] args) {
		new CZSMx4GponCardConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}
}

/*
 * Connects the Mx4NewGpon card to the shared card config dialog through a handle and a data object
 * built on it. createHandle looks only at the context's first selection. When adding, it derives
 * shelf and card handles from that slot's parent group and device; otherwise it reuses the card's
 * handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.Mx4NewGponCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMx4NewGponCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSMx4NewGponCardConfigDialog extends CZSCardConfigDialog {

	public CZSMx4NewGponCardConfigDialog(CZFWContext context, JFrame owner, int dialogType) {
		super(context, owner, dialogType);
	}

	/**
	 * The result has no handle, unlike the one from createDataObject.
	 */
	public BaseData createFakeData() {
		return new CSMx4NewGponCardData();
	}

	protected BaseData createDataObject() {
		return new CSMx4NewGponCardData((Mx4NewGponCardHandle) createHandle());
	}

	protected BaseHandle createHandle() {

		Mx4NewGponCardHandle handle = null;

		// dialog type 1: build a new handle for the selected slot
		if (dialogType == CZFWBaseDialog.ADD) {
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// The first selection must be a CZFWCard whose parent handle is a DeviceHandle, or the
			// casts throw ClassCastException; the 1 is passed to ShelfHandle unchanged.
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle) obj.getParent().getHandle());
			handle = new Mx4NewGponCardHandle(shHandle, groupId, obj.getSlotId());
		} else {
			// A card being edited must already carry a Mx4NewGponCardHandle.
			handle = (Mx4NewGponCardHandle) context.getSelection(0).getHandle();
		}

		return handle;
	}

	public static void main(String[] args) {
		// Creates the dialog in MOD mode with a null context and a fresh frame, then drops it.
		new CZSMx4NewGponCardConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}
}

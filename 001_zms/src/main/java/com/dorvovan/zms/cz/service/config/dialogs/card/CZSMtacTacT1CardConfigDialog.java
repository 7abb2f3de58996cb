/*
 * Supplies the shared card config dialog with the MtacTacT1 card's handle, data object and title
 * key. createDataObject wraps whatever createHandle returns, and that depends on the dialog type
 * passed to the constructor and on the context's first selection.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MtacTacT1CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMtacTacT1CardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSMtacTacT1CardConfigDialog extends CZSCardConfigDialog {

	public CZSMtacTacT1CardConfigDialog(CZFWContext context, JFrame owner, int dialogType) {
		super(context, owner, dialogType);
	}

	/**
	 * Built with the no-argument constructor, so this data object carries no card handle.
	 */
	public BaseData createFakeData() {
		return new CSMtacTacT1CardData();
	}

	protected BaseHandle createHandle() {

		MtacTacT1CardHandle handle = null;

		// dialog type 1: build a new handle for the selected slot
		if (dialogType == CZFWBaseDialog.ADD) {
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// The shelf handle reuses the parent's group id and device handle with a fixed second
			// argument of 1; the card handle then takes the same group id plus the selected card's
			// slot id.
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle) obj.getParent().getHandle());
			handle = new MtacTacT1CardHandle(shHandle, groupId, obj.getSlotId());
		} else {
			// Any other dialog type reuses the selected card's stored handle; a handle of a
			// different card type throws ClassCastException here.
			handle = (MtacTacT1CardHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}

	protected String getDialogTitleKey() {
		return "MtacTacT1CardDialogTitle";
	}

	protected BaseData createDataObject() {
		return new CSMtacTacT1CardData((MtacTacT1CardHandle) createHandle());
	}

	public static void main(String[] args) {
		new CZSMtacTacT1CardConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}
}

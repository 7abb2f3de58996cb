/*
 * Configuration dialog for one card type, filling the hooks of the shared card dialog.
 * createFakeData returns a data object built without a handle, and createDataObject returns one
 * bound to the handle from createHandle. In add mode that handle is derived from the selected
 * card's parent shelf, group id and slot; in any other mode the selection's own handle is reused.
 * The dialog also returns its own title key string.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MtacTacRingT1CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMtacTacRingT1CardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSMtacTacRingT1CardConfigDialog extends CZSCardConfigDialog {

	public CZSMtacTacRingT1CardConfigDialog(CZFWContext context, JFrame parent,
			int dialogType) {
		super(context, parent, dialogType);
	}

	public BaseData createFakeData() {
		return new CSMtacTacRingT1CardData();
	}

	protected BaseHandle createHandle() {
		MtacTacRingT1CardHandle handle = null;
		// dialog type 1: build the card handle from the parent shelf and slot
		if (dialogType == CZFWBaseDialog.ADD) {
			// Selection index 0 must be a CZFWCard with a parent, or the cast or parent lookup
			// fails.
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			ShelfHandle shHandle = new ShelfHandle(groupId, 1,
					(DeviceHandle) obj.getParent().getHandle());
			handle = new MtacTacRingT1CardHandle(shHandle, groupId, obj
					.getSlotId());
		} else {
			// Non-add modes reuse the selected object's handle, and this cast throws if it belongs
			// to another card type.
			handle = (MtacTacRingT1CardHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}

	/*
	 * Override getDialogTitleKey() to return the appropriate key for this
	 * dialog.
	 */
	protected String getDialogTitleKey() {
		return "MtacTacRingT1CardDialogTitle";
	}

	protected BaseData createDataObject() {
		// Calls createHandle each time, so add mode builds a new handle for every data object.
		return new CSMtacTacRingT1CardData((MtacTacRingT1CardHandle) createHandle());
	}

	/**
	 * For testing
	 */
	public static void main(String[] args) {

		CZSMtacTacRingT1CardConfigDialog dialog = new CZSMtacTacRingT1CardConfigDialog(
				null, new JFrame(), CZFWBaseDialog.MOD);
	}

}

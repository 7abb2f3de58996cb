/*
 * Supplies the AdslPots96Port card handle and data object the shared card configuration dialog
 * edits. An add builds a new handle from the selected slot and its parent device, while every
 * other dialog type reuses the handle on the selected card.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.AdslPots96PortCardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSAdslPots96PortCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSAdsl96PortPotsCardConfigDialog extends CZSCardConfigDialog {

	public CZSAdsl96PortPotsCardConfigDialog(CZFWContext context, JFrame parent,
			int dialogType) {
		super(context, parent, dialogType);
	}

	@Override
	public BaseData createFakeData() {
		return new CSAdslPots96PortCardData();
	}

	@Override
	protected BaseData createDataObject() {
		// createHandle runs again on every call, so the data is tied to the selection at call
		// time.
		return new CSAdslPots96PortCardData((AdslPots96PortCardHandle) createHandle());
	}

	@Override
	protected BaseHandle createHandle() {
		AdslPots96PortCardHandle handle = null;
		if (dialogType == CZFWBaseDialog.ADD) {
			// The group id is read from the selected card's parent, and shelf 1 is always used.
			// For example, a parent in group 3 with slot 6 gives group 3, shelf 1, slot 6.
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			ShelfHandle shHandle = new ShelfHandle(groupId,
					(short) 1, (DeviceHandle) obj.getParent()
							.getHandle());
			handle = new AdslPots96PortCardHandle(shHandle, groupId, obj
					.getSlotId());
		} else {
			// Outside add mode, selection 0 must already hold an AdslPots96PortCardHandle, else
			// the cast throws.
			handle = (AdslPots96PortCardHandle) context.getSelection(0)
					.getHandle();
		}
		return handle;
	}

	public static void main(String[] args) {
		// Builds the dialog in modify mode with a null context and a new frame.
		new CZSAdsl96PortPotsCardConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}

}

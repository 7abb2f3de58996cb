/*
 * Supplies the AdslCTMalcPots64Port card handle and data object for the shared card configuration
 * dialog. An add builds the handle from the selected slot, its parent device and the parent's
 * group, while other dialog types reuse the handle held by the selected card.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.AdslCTMalcPots64PortCardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSAdslCTMalcPots64PortCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSAdslCTMalc64PortPotsCardConfigDialog extends CZSCardConfigDialog {

	public CZSAdslCTMalc64PortPotsCardConfigDialog(CZFWContext context,
			JFrame parent, int dialogType) {
		super(context, parent, dialogType);
	}

	@Override
	public BaseData createFakeData() {
		return new CSAdslCTMalcPots64PortCardData();
	}

	@Override
	protected BaseData createDataObject() {
		// createHandle runs on each call, so the data object always reflects the current selection
		// and dialog type.
		return new CSAdslCTMalcPots64PortCardData((AdslCTMalcPots64PortCardHandle) createHandle());
	}

	@Override
	protected BaseHandle createHandle() {
		AdslCTMalcPots64PortCardHandle handle = null;
		if (dialogType == CZFWBaseDialog.ADD) {
			// The shelf passed is fixed at 1 and the group is read from the parent. For example,
			// group 9 with slot 7 yields group 9, shelf 1, slot 7.
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			ShelfHandle shHandle = new ShelfHandle(groupId,
					(short) 1, (DeviceHandle) obj.getParent()
							.getHandle());
			handle = new AdslCTMalcPots64PortCardHandle(shHandle, groupId, obj
					.getSlotId());
		} else {
			// Outside add mode, selection 0 must already carry an AdslCTMalcPots64PortCardHandle,
			// or the cast throws.
			handle = (AdslCTMalcPots64PortCardHandle) context.getSelection(0)
					.getHandle();
		}
		return handle;
	}

	public static void main(String[] args) {
		// Builds the dialog in modify mode with a null context and a new frame.
		new CZSAdslCTMalc64PortPotsCardConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}

}

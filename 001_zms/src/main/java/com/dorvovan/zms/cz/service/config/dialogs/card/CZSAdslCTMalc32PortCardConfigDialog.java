/*
 * Provides the AdslCTMalc32Port card handle and data object that the shared card configuration
 * dialog works on. The dialog type decides whether the handle is assembled from the selected slot
 * and its parent device, or taken directly from the selected card.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.AdslCTMalc32PortCardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSAdslCTMalc32PortCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSAdslCTMalc32PortCardConfigDialog extends CZSCardConfigDialog {

	public CZSAdslCTMalc32PortCardConfigDialog(CZFWContext context,
			JFrame parent, int dialogType) {
		super(context, parent, dialogType);
	}

	@Override
	public BaseData createFakeData() {
		return new CSAdslCTMalc32PortCardData();
	}

	@Override
	protected BaseData createDataObject() {
		// Each call runs createHandle again rather than reusing a handle, so the current selection
		// decides the result.
		return new CSAdslCTMalc32PortCardData((AdslCTMalc32PortCardHandle) createHandle());
	}

	@Override
	protected BaseHandle createHandle() {
		AdslCTMalc32PortCardHandle handle = null;
		if (dialogType == CZFWBaseDialog.ADD) {
			// In add mode, the group comes from the selected card's parent and the shelf is fixed
			// at 1. Group 2 with slot 10 gives a handle for group 2, shelf 1, slot 10.
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			ShelfHandle shHandle = new ShelfHandle(groupId,
					(short) 1, (DeviceHandle) obj.getParent()
							.getHandle());
			handle = new AdslCTMalc32PortCardHandle(shHandle, groupId, obj
					.getSlotId());
		} else {
			// Any non-add type needs selection 0 to hold an AdslCTMalc32PortCardHandle, or the
			// cast throws.
			handle = (AdslCTMalc32PortCardHandle) context.getSelection(0)
					.getHandle();
		}
		return handle;
	}

	public static void main(String[] args) {
		// Constructs the dialog in modify mode with a null context.
		new CZSAdslCTMalc32PortCardConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}

}

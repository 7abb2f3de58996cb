/*
 * Supplies the ADSL card handle and data object used by the shared card configuration dialog. In
 * add mode it builds a new handle from the selected slot; otherwise it reuses the handle of the
 * selected card.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.AdslCardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSAdslCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSADSLCardConfigDialog extends CZSCardConfigDialog {

	public CZSADSLCardConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType);
	}
	
	@Override
	public BaseData createFakeData() {
		return new CSAdslCardData();
	}

	@Override
	protected BaseData createDataObject() {
		// Calls createHandle on every use, so the data follows the current selection and dialog
		// type.
		return new CSAdslCardData((AdslCardHandle) createHandle());
	}

	@Override
	protected BaseHandle createHandle() {
		AdslCardHandle handle = null;
		if (dialogType == CZFWBaseDialog.ADD) {
			// In add mode, selection 0 must be a CZFWCard under a device, and the shelf is fixed
			// at 1. For example, slot 4 with group 2 gives a handle for group 2, shelf 1, slot 4.
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			ShelfHandle shHandle = new ShelfHandle(groupId,
					(short) 1, (DeviceHandle) obj.getParent()
							.getHandle());
			handle = new AdslCardHandle(shHandle, groupId, obj.getSlotId());
		} else {
			// Any other dialog type needs selection 0 to already hold an AdslCardHandle, or the
			// cast throws.
			handle = (AdslCardHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}

	public static void main(String[] args) {
		// Builds the dialog in modify mode with a null context.
		new CZSADSLCardConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}

}

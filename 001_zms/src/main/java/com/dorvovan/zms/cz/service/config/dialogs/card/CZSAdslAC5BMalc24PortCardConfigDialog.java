/*
 * Provides the AdslAC5BMalc24Port card handle and data object for the shared card configuration
 * dialog. createHandle chooses how the handle is obtained from the dialog type, and
 * createDataObject wraps that handle in the matching data class.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.AdslAC5BMalc24PortCardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSAdslAC5BMalc24PortCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSAdslAC5BMalc24PortCardConfigDialog extends CZSCardConfigDialog {

	public CZSAdslAC5BMalc24PortCardConfigDialog(CZFWContext context,
			JFrame parent, int dialogType) {
		super(context, parent, dialogType);
	}

	@Override
	public BaseData createFakeData() {
		return new CSAdslAC5BMalc24PortCardData();
	}

	@Override
	protected BaseData createDataObject() {
		// Gets a new handle on each call instead of keeping one, so the current selection decides
		// the result.
		return new CSAdslAC5BMalc24PortCardData(
				(AdslAC5BMalc24PortCardHandle) createHandle());
	}

	@Override
	protected BaseHandle createHandle() {
		AdslAC5BMalc24PortCardHandle handle = null;
		if (dialogType == CZFWBaseDialog.ADD) {
			// In add mode, selection 0 must be a CZFWCard under a device-handled parent. With
			// group 5 and slot 1, the handle holds group 5, shelf 1, slot 1.
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			ShelfHandle shHandle = new ShelfHandle(groupId,
					(short) 1, (DeviceHandle) obj.getParent()
							.getHandle());
			handle = new AdslAC5BMalc24PortCardHandle(shHandle, groupId, obj
					.getSlotId());
		} else {
			// Every non-add type reuses the selection's handle, which must be an
			// AdslAC5BMalc24PortCardHandle.
			handle = (AdslAC5BMalc24PortCardHandle) context.getSelection(0)
					.getHandle();
		}
		return handle;
	}

	public static void main(String[] args) {
		// Constructs the dialog in modify mode with a null context.
		new CZSAdslAC5BMalc24PortCardConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}

}

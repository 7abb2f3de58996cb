/*
 * Supplies the AdslAC6Malc32PortSplt card handle and data object for the shared card configuration
 * dialog. createHandle builds a new handle for an add or returns the selected card's handle for
 * other types, and createDataObject wraps that handle in the matching data class.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.AdslAC6Malc32PortSpltCardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSAdslAC6Malc32PortSpltCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSAdslAC6Malc32PortSpltCardConfigDialog extends CZSCardConfigDialog {

	public CZSAdslAC6Malc32PortSpltCardConfigDialog(CZFWContext context,
			JFrame parent, int dialogType) {
		super(context, parent, dialogType);
	}

	@Override
	public BaseData createFakeData() {
		return new CSAdslAC6Malc32PortSpltCardData();
	}

	@Override
	protected BaseData createDataObject() {
		// A new handle is obtained on every call, so the data object tracks the current selection.
		return new CSAdslAC6Malc32PortSpltCardData(
				(AdslAC6Malc32PortSpltCardHandle) createHandle());
	}

	@Override
	protected BaseHandle createHandle() {
		AdslAC6Malc32PortSpltCardHandle handle = null;
		if (dialogType == CZFWBaseDialog.ADD) {
			// Selection 0 must be a CZFWCard whose parent holds a DeviceHandle, and the shelf is
			// always 1. For example, group 6 with slot 3 yields group 6, shelf 1, slot 3.
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			ShelfHandle shHandle = new ShelfHandle(groupId,
					(short) 1, (DeviceHandle) obj.getParent()
							.getHandle());
			handle = new AdslAC6Malc32PortSpltCardHandle(shHandle, groupId, obj
					.getSlotId());
		} else {
			// Outside add mode, the existing handle must be an AdslAC6Malc32PortSpltCardHandle,
			// else the cast fails.
			handle = (AdslAC6Malc32PortSpltCardHandle) context.getSelection(0)
					.getHandle();
		}
		return handle;
	}

	public static void main(String[] args) {
		// Builds the dialog in modify mode with a null context.
		new CZSAdslAC6Malc32PortSpltCardConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}

}

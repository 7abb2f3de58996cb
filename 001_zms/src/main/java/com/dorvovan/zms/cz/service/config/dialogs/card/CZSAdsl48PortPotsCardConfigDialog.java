/*
 * Hands the shared card configuration dialog an AdslPots48Port card handle and the data object
 * built around it. In add mode the handle is assembled from the selected slot's device and group;
 * otherwise the selected card's own handle is used.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.AdslPots48PortCardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSAdslPots48PortCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSAdsl48PortPotsCardConfigDialog extends CZSCardConfigDialog {

	public CZSAdsl48PortPotsCardConfigDialog(CZFWContext context, JFrame parent,
			int dialogType) {
		super(context, parent, dialogType);
	}

	@Override
	public BaseData createFakeData() {
		return new CSAdslPots48PortCardData();
	}

	@Override
	protected BaseData createDataObject() {
		// Each call goes through createHandle again, so the data matches the current selection.
		return new CSAdslPots48PortCardData((AdslPots48PortCardHandle) createHandle());
	}

	@Override
	protected BaseHandle createHandle() {
		AdslPots48PortCardHandle handle = null;
		if (dialogType == CZFWBaseDialog.ADD) {
			// Selection 0 must be a CZFWCard whose parent holds a DeviceHandle; the shelf is fixed
			// at 1, so slot 9 in group 1 yields group 1, shelf 1, slot 9.
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			ShelfHandle shHandle = new ShelfHandle(groupId,
					(short) 1, (DeviceHandle) obj.getParent()
							.getHandle());
			handle = new AdslPots48PortCardHandle(shHandle, groupId, obj
					.getSlotId());
		} else {
			// For any non-add dialog type, the existing handle must be an
			// AdslPots48PortCardHandle, or the cast fails.
			handle = (AdslPots48PortCardHandle) context.getSelection(0)
					.getHandle();
		}
		return handle;
	}

	public static void main(String[] args) {
		// Creates the dialog in modify mode with a null context.
		new CZSAdsl48PortPotsCardConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}

}

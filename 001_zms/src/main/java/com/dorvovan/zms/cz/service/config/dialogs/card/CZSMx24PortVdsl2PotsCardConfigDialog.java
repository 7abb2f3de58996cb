/*
 * Adapts the shared card config dialog to the Mx24PortVdsl2Pots card by supplying its handle, data
 * object and title key. The data object wraps the handle from createHandle. That handle is created
 * fresh for the selected slot when the dialog type is ADD and is otherwise read from the selected
 * card.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.Mx24PortVdsl2PotsCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMx24PortVdsl2PotsCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSMx24PortVdsl2PotsCardConfigDialog extends CZSCardConfigDialog {

	public CZSMx24PortVdsl2PotsCardConfigDialog(CZFWContext context, JFrame owner, int dialogType) {
		super(context, owner, dialogType);
	}

	public BaseData createFakeData() {
		return new CSMx24PortVdsl2PotsCardData();
	}

	/**
	 * The local starts as null but both branches assign it, so the return value is null only if
	 * the selected card's getHandle returns null.
	 */
	protected BaseHandle createHandle() {

		Mx24PortVdsl2PotsCardHandle handle = null;

		// dialog type 1: build a new handle for the selected slot
		if (dialogType == CZFWBaseDialog.ADD) {
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// The parent's group id is used twice, once for the shelf and once for the card,
			// alongside a fixed shelf argument of 1.
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle) obj.getParent().getHandle());
			handle = new Mx24PortVdsl2PotsCardHandle(shHandle, groupId, obj.getSlotId());
		} else {
			// Edits reuse the selected card's handle; it must be a Mx24PortVdsl2PotsCardHandle for
			// the cast to succeed.
			handle = (Mx24PortVdsl2PotsCardHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}

	protected String getDialogTitleKey() {
		return "Mx24PortVdsl2PotsCardDialogTitle";
	}

	/**
	 * Each call rebuilds the handle through createHandle rather than caching it.
	 */
	protected BaseData createDataObject() {
		return new CSMx24PortVdsl2PotsCardData((Mx24PortVdsl2PotsCardHandle) createHandle());
	}

	public static void main(String[] args) {
		new CZSMx24PortVdsl2PotsCardConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}
}

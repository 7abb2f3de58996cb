/*
 * Gives the shared card config dialog what it needs for the Mx24PortVdsl2 card: a handle, a data
 * object built on that handle, and a title key. The handle comes from createHandle, which builds
 * one from the selected slot in ADD mode and otherwise reuses the selected card's handle.
 * createDataObject calls createHandle each time.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.Mx24PortVdsl2CardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMx24PortVdsl2CardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSMx24PortVdsl2CardConfigDialog extends CZSCardConfigDialog {

	public CZSMx24PortVdsl2CardConfigDialog(CZFWContext context, JFrame owner, int dialogType) {
		super(context, owner, dialogType);
	}

	public BaseData createFakeData() {
		return new CSMx24PortVdsl2CardData();
	}

	/**
	 * Reads only the context's first selection; a selection of the wrong type throws
	 * ClassCastException from the casts below.
	 */
	protected BaseHandle createHandle() {

		Mx24PortVdsl2CardHandle handle = null;

		// dialog type 1: build a new handle for the selected slot
		if (dialogType == CZFWBaseDialog.ADD) {
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// The shelf handle gets the parent's group id, a fixed 1 and the parent's device
			// handle; the card handle adds the selected slot id.
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle) obj.getParent().getHandle());
			handle = new Mx24PortVdsl2CardHandle(shHandle, groupId, obj.getSlotId());
		} else {
			handle = (Mx24PortVdsl2CardHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}

	protected String getDialogTitleKey() {
		return "Mx24PortVdsl2CardDialogTitle";
	}

	protected BaseData createDataObject() {
		return new CSMx24PortVdsl2CardData((Mx24PortVdsl2CardHandle) createHandle());
	}

	/**
	 * Builds the dialog in MOD mode with a null context and a new JFrame; it is not shown.
	 */
	public static void main(String[] args) {
		new CZSMx24PortVdsl2CardConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}
}

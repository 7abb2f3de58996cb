/*
 * Configuration dialog for one card type, supplying CZSCardConfigDialog with its data and handle
 * objects. createDataObject calls createHandle and wraps the result in a CSDASPCardData, while
 * createFakeData builds one with no handle. createHandle uses dialogType to choose its source: in
 * ADD mode it builds a new handle from the first selected card's slot and parent, and otherwise it
 * reuses the handle that selection already holds.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DASPCardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSDASPCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSDASPCardConfigDialog extends
		CZSCardConfigDialog {

	public CZSDASPCardConfigDialog(CZFWContext context, JFrame parent,
			int dialogType) {
		super(context, parent, dialogType);
	}

	public BaseData createFakeData() {
		return new CSDASPCardData();
	}

	protected BaseData createDataObject() {
		// createHandle runs again on every call, so in ADD mode each data object gets newly built
		// handles.
		return new CSDASPCardData((DASPCardHandle) createHandle());
	}

	protected BaseHandle createHandle() {
		DASPCardHandle handle = null;
		// dialog type 1: build a new handle for the selected slot
		if (dialogType == CZFWBaseDialog.ADD) {
			// Only selection index 0 is read, and it must be a CZFWCard or the cast throws
			// ClassCastException.
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// Both the shelf handle and the card handle take the parent's group ID, and the
			// parent's handle must be a DeviceHandle; the middle argument is a fixed 1.
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle) obj
					.getParent().getHandle());
			handle = new DASPCardHandle(shHandle, groupId, obj.getSlotId());
		} else {
			// Outside ADD mode, the selection's existing handle is returned as is and must already
			// be a DASPCardHandle.
			handle = (DASPCardHandle) context.getSelection(0)
					.getHandle();
		}
		return handle;
	}

	/**
	 * Constructs one dialog in MOD mode with a null context and a new JFrame, then does nothing
	 * more with it.
	 */
	public static void main(String[] args) {
		@SuppressWarnings("unused")
		CZSDASPCardConfigDialog dlg = new CZSDASPCardConfigDialog(
				null, new JFrame(), CZFWBaseDialog.MOD);
	}
}

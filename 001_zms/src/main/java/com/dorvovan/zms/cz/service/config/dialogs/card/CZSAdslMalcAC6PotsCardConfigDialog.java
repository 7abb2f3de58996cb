/*
 * Configuration dialog for one card type, supplying CZSCardConfigDialog with its data and handle
 * objects. createDataObject calls createHandle and wraps the result in a
 * CSAdslAC6MalcPotsCardData, while createFakeData builds one with no handle. createHandle uses
 * dialogType to choose its source: in ADD mode it builds a new handle from the first selected
 * card's slot and parent, and otherwise it reuses the handle that selection already holds.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.AdslAC6MalcPotsCardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSAdslAC6MalcPotsCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSAdslMalcAC6PotsCardConfigDialog extends
		CZSCardConfigDialog {

	public CZSAdslMalcAC6PotsCardConfigDialog(CZFWContext context, JFrame parent,
			int dialogType) {
		super(context, parent, dialogType);
	}

	public BaseData createFakeData() {
		return new CSAdslAC6MalcPotsCardData();
	}

	/**
	 * createHandle runs again on every call, so in ADD mode each data object gets newly built
	 * handles.
	 */
	protected BaseData createDataObject() {
		return new CSAdslAC6MalcPotsCardData((AdslAC6MalcPotsCardHandle) createHandle());
	}

	protected BaseHandle createHandle() {
		AdslAC6MalcPotsCardHandle handle = null;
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
			handle = new AdslAC6MalcPotsCardHandle(shHandle, groupId, obj.getSlotId());
		} else {
			// Outside ADD mode, the selection's existing handle is returned as is and must already
			// be an AdslAC6MalcPotsCardHandle or the cast throws.
			handle = (AdslAC6MalcPotsCardHandle) context.getSelection(0)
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
		CZSAdslMalcAC6PotsCardConfigDialog dlg = new CZSAdslMalcAC6PotsCardConfigDialog(
				null, new JFrame(), CZFWBaseDialog.MOD);
	}
}

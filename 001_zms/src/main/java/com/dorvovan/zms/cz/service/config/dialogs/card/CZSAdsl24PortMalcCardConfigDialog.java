/*
 * Provides the Adsl24PortMalc card handle and data object for the shared card configuration
 * dialog. createDataObject wraps whatever createHandle returns, and createHandle chooses between a
 * freshly built handle for an add and the handle on the current selection.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.Adsl24PortMalcCardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSAdsl24PortMalcCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSAdsl24PortMalcCardConfigDialog extends CZSCardConfigDialog {

	public CZSAdsl24PortMalcCardConfigDialog(CZFWContext context, JFrame parent,
			int dialogType) {
		super(context, parent, dialogType);
	}

	@Override
	public BaseData createFakeData() {
		return new CSAdsl24PortMalcCardData();
	}

	@Override
	protected BaseData createDataObject() {
		// The handle is rebuilt on each call rather than cached, so a changed selection is picked
		// up.
		return new CSAdsl24PortMalcCardData((Adsl24PortMalcCardHandle) createHandle());
	}

	@Override
	protected BaseHandle createHandle() {
		Adsl24PortMalcCardHandle handle = null;
		if (dialogType == CZFWBaseDialog.ADD) {
			// For an add, the slot comes from the selected card and the group from its parent; a
			// parent in group 7 with slot 2 gives group 7, shelf 1, slot 2.
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			ShelfHandle shHandle = new ShelfHandle(groupId,
					(short) 1, (DeviceHandle) obj.getParent()
							.getHandle());
			handle = new Adsl24PortMalcCardHandle(shHandle, groupId, obj
					.getSlotId());
		} else {
			// Modify and other types reuse the selection's handle, which must be an
			// Adsl24PortMalcCardHandle.
			handle = (Adsl24PortMalcCardHandle) context.getSelection(0)
					.getHandle();
		}
		return handle;
	}

	public static void main(String[] args) {
		// Constructs the dialog in modify mode with no context, passing only a new frame.
		new CZSAdsl24PortMalcCardConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}

}

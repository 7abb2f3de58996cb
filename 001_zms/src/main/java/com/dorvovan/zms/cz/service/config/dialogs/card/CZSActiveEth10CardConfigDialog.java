/*
 * Gives the shared card configuration dialog an ActiveEth10 card handle and data object. Add mode
 * builds the handle from the selected slot, and every other mode takes the handle already stored
 * on the selection.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ActiveEth10CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSActiveEth10CardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSActiveEth10CardConfigDialog extends CZSCardConfigDialog {

	public CZSActiveEth10CardConfigDialog(CZFWContext context, JFrame parent,
			int dialogType) {
		super(context, parent, dialogType);
	}

	@Override
	public BaseData createFakeData() {
		return new CSActiveEth10CardData();
	}

	@Override
	protected BaseData createDataObject() {
		// A new handle is made on each call, so two calls in add mode produce two distinct handle
		// objects.
		return new CSActiveEth10CardData((ActiveEth10CardHandle) createHandle());
	}

	@Override
	protected BaseHandle createHandle() {
		ActiveEth10CardHandle handle = null;
		if (dialogType == CZFWBaseDialog.ADD) {
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			// The group id comes from the card's parent, whose handle must be a DeviceHandle; the
			// shelf passed is always 1.
			int groupId = obj.getParent().getGroupId();
			ShelfHandle shHandle = new ShelfHandle(groupId,
					(short) 1, (DeviceHandle) obj.getParent()
							.getHandle());
			handle = new ActiveEth10CardHandle(shHandle, groupId, obj
					.getSlotId());
		} else {
			// Outside add mode, selection 0 must already carry an ActiveEth10CardHandle, else the
			// cast throws.
			handle = (ActiveEth10CardHandle) context.getSelection(0)
					.getHandle();
		}
		return handle;
	}

}

package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.OC3Aal52SingleModeCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSOC3Aal52SingleModeCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

/**
 * Config dialog for the OC3 AAL5-2 single-mode card.
 */
public class CZSOc3Aal52SingleModeCardConfigDialog extends CZSCardConfigDialog {
	public CZSOc3Aal52SingleModeCardConfigDialog(CZFWContext context,
			JFrame parent, int dialogType) {
		super(context, parent, dialogType);
	}

	/**
	 * Returns an empty data object with no handle.
	 */
	public BaseData createFakeData() {
		return new CSOC3Aal52SingleModeCardData();
	}

	protected BaseData createDataObject() {
		// Wraps a newly built handle; a handle of another class fails the cast.
		CSOC3Aal52SingleModeCardData data = new CSOC3Aal52SingleModeCardData(
				(OC3Aal52SingleModeCardHandle) this.createHandle());
		return data;
	}

	protected BaseHandle createHandle() {
		OC3Aal52SingleModeCardHandle handle = null;
		// Type 1: the selection lacks a handle, so one is made from its parent group id and slot
		// id.
		if (dialogType == CZFWBaseDialog.ADD) {
			// Use the selection as the parent
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			// The selection does not have a valid handle.
			// So we have to create the handle for it.
			// 1. We create the group handle.
			int groupId = obj.getParent().getGroupId();
			// The shelf handle pairs the group id and a fixed 1 with the parent device handle.
			ShelfHandle shHandle = new ShelfHandle(groupId, 1,
					(DeviceHandle) obj.getParent().getHandle());
			// 2. Then we create slot handle.
			handle = new OC3Aal52SingleModeCardHandle(shHandle, groupId, obj
					.getSlotId());
		} else // Use the selection as the Handle.
		{
			// Other types reuse the selection's handle as is.
			handle = (OC3Aal52SingleModeCardHandle) context
					.getSelection(0).getHandle();
		}

		return handle;
	}
}

package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.OC3Aal52MultiModeCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSOC3Aal52MultiModeCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

/**
 * Config dialog for the OC3 AAL5-2 multi-mode card, mirroring the other card dialogs here.
 */
public class CZSOc3Aal52MultiModeCardConfigDialog extends CZSCardConfigDialog {
	public CZSOc3Aal52MultiModeCardConfigDialog(CZFWContext context,
			JFrame parent, int dialogType) {
		super(context, parent, dialogType);
	}

	/**
	 * Returns an empty data object with no handle behind it.
	 */
	public BaseData createFakeData() {
		return new CSOC3Aal52MultiModeCardData();
	}


	protected BaseData createDataObject() {
		// The handle comes from createHandle, so its type must match this data class or the cast
		// throws.
		CSOC3Aal52MultiModeCardData data = new CSOC3Aal52MultiModeCardData(
				(OC3Aal52MultiModeCardHandle) this.createHandle());
		return data;
	}

	protected BaseHandle createHandle() {
		OC3Aal52MultiModeCardHandle handle = null;
		// Type 1 builds a handle from the selected card's parent group id and slot id, since the
		// selection has none.
		if (dialogType == CZFWBaseDialog.ADD) {
			// Use the selection as the parent
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			// The selection does not have a valid handle.
			// So we have to create the handle for it.
			// 1. We create the group handle.
			int groupId = obj.getParent().getGroupId();
			// The shelf handle uses the group id, a fixed 1 and the parent device handle.
			ShelfHandle shHandle = new ShelfHandle(groupId, 1,
					(DeviceHandle) obj.getParent().getHandle());
			// 2. Then we create slot handle.
			handle = new OC3Aal52MultiModeCardHandle(shHandle, groupId, obj
					.getSlotId());
		} else // Use the selection as the Handle.
		{
			// Otherwise the selection's own handle is used and must be of this card's handle
			// class.
			handle = (OC3Aal52MultiModeCardHandle) context
					.getSelection(0).getHandle();
		}

		return handle;
	}

	public static void main(String[] args) {
		// Creates the dialog with a null context and type 0.
		CZSOc3Aal52MultiModeCardConfigDialog dialog = new CZSOc3Aal52MultiModeCardConfigDialog(
				null, new JFrame(),
				CZFWBaseDialog.MOD);
	}
}

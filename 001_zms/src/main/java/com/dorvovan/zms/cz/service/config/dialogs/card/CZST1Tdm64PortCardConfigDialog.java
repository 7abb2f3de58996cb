/*
 * Supplies the type-specific parts of a card configuration dialog: the handle that addresses the
 * card, a data object bound to that handle, and a default data object with no handle. In ADD mode
 * the handle is built from the selected slot and its parent. In any other mode the selected
 * object's existing handle is reused.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.T1Tdm64PortCardHandle;
import com.dorvovan.zms.cs.CsData.CST1Tdm64PortCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZST1Tdm64PortCardConfigDialog extends CZSCardConfigDialog{
	public CZST1Tdm64PortCardConfigDialog(CZFWContext context,
			JFrame parent, int dialogType) {
			super(context, parent, dialogType);

	}

	@Override
	public BaseData createFakeData() {
		return new CST1Tdm64PortCardData();
	}

	@Override
	protected BaseData createDataObject() {
		// Goes through createHandle on every call, so in ADD mode each data object gets a newly
		// built handle.
		return new CST1Tdm64PortCardData((T1Tdm64PortCardHandle)createHandle());
	}

	@Override
	protected BaseHandle createHandle() {
		T1Tdm64PortCardHandle handle = null;
		// dialog type 1: a new card, so build its handle from the selected slot
		if( dialogType == CZFWBaseDialog.ADD )
		{
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			ShelfHandle shHandle = new ShelfHandle(groupId,1,(DeviceHandle)obj.getParent().getHandle());
			handle = new T1Tdm64PortCardHandle(shHandle,groupId,obj.getSlotId());
		}
		else
		{
			// The cast fails with ClassCastException if the first selection holds a handle of
			// another card type.
			handle = (T1Tdm64PortCardHandle)context.getSelection(0).getHandle();
		}

		return handle;
	}
	public static void main(String[] args) {
		new CZST1Tdm64PortCardConfigDialog(null, new JFrame(),CZFWBaseDialog.MOD);
	}
}

package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.E3FUplinkAtm4PortCardHandle;
import com.dorvovan.zms.cs.CsData.CSE3FUplinkAtm4PortCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

/**
 * Config dialog for an E3 F uplink ATM 4-port card. It supplies the card-specific data object and
 * handle to the common base.
 */
public class CZSE3FUplink4PortCardConfigDialog extends CZSCardConfigDialog{
	public CZSE3FUplink4PortCardConfigDialog(CZFWContext context,
			JFrame parent, int dialogType) {
			super(context, parent, dialogType);

	}

	@Override
	public BaseData createFakeData() {
		return new CSE3FUplinkAtm4PortCardData();
	}

	@Override
	protected BaseData createDataObject() {
		// Every call builds a new handle through createHandle, so the data object never shares a
		// handle with an earlier call.
		return new CSE3FUplinkAtm4PortCardData((E3FUplinkAtm4PortCardHandle)createHandle());
	}

	@Override
	protected BaseHandle createHandle() {
		E3FUplinkAtm4PortCardHandle handle = null;
		// dialog type 1: a new card, so build its handle from the selected slot
		if( dialogType == CZFWBaseDialog.ADD )
		{
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// The shelf handle is always built with 1 as its second argument, whatever shelf the
			// selected card sits on.
			ShelfHandle shHandle = new ShelfHandle(groupId,1,(DeviceHandle)obj.getParent().getHandle());
			handle = new E3FUplinkAtm4PortCardHandle(shHandle,groupId,obj.getSlotId());
		}
		else
		{
			// For any other dialog type the selection must already carry a
			// E3FUplinkAtm4PortCardHandle, or this cast throws ClassCastException.
			handle = (E3FUplinkAtm4PortCardHandle)context.getSelection(0).getHandle();
		}

		return handle;
	}
	public static void main(String[] args) {
		// A null context is only safe here because type 0 skips the slot lookup.
		new CZSE3FUplink4PortCardConfigDialog(null, new JFrame(),CZFWBaseDialog.MOD);
	}
}

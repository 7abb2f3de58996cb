/*
 * Connects the top 19410g device to the common 1U dialog, giving its data type and handle and a
 * title key taken from the selected object's type. It shares the generic 1U properties key. The
 * handle is new when adding and is the selected one otherwise.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.mx1u;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mx1u.Mx1u19410gTopDeviceHandle;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1u19410gTopDeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.JFrame;

public class CZMx1u19410gTopDeviceDialog extends CZMx1uCommonDeviceDialog {
	public CZMx1u19410gTopDeviceDialog(CZFWContext context, JFrame parent, int dialogType) {
		// Shares the generic 1U properties key with the 194 and 19410g dialogs.
		super(context, parent, dialogType, "properties.mx1UDevice");
	}

	protected BaseData createDataObject() {
		return new CSMx1u19410gTopDeviceData((Mx1u19410gTopDeviceHandle) createHandle());
	}

	/**
	 * Returns top device data created without any handle.
	 */
	public BaseData createFakeData() {
		return new CSMx1u19410gTopDeviceData();
	}


	protected BaseHandle createHandle() {
		Mx1u19410gTopDeviceHandle handle = null;
		// Adding requires the first selection to be a container under a region; editing requires
		// it to hold a Mx1u19410gTopDeviceHandle, or the cast throws.
		if (dialogType == CZFWBaseDialog.ADD) {
			CZFWContainer obj = (CZFWContainer) context.getSelection(0);

			int groupId = CZUser.instance.getCurrentGroup();
			handle = new Mx1u19410gTopDeviceHandle((RegionHandle) obj.getParentHandle(), groupId, 0);
		} else {
			handle = (Mx1u19410gTopDeviceHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}
	
	 /**
	  * The title key is built as "DialogTitle_" plus the selection's type; for a type T that gives
	  * "DialogTitle_T", so the title follows whatever object was selected.
	  */
	 protected String getDialogTitleKey(){
		 return "DialogTitle_" + getContext().getSelection(0).getType();
	 }
}

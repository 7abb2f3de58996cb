/*
 * Properties dialog for one MX1U device kind, built on the common MX1U dialog and its panel tree.
 * Its own code only decides which data and handle classes back the dialog and which title key to
 * use. createDataObject depends on createHandle for its handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.mx1u;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mx1u.Mx1u19810gTopDeviceHandle;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1u19810gTopDeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.JFrame;

public class CZMx1u19810gTopDeviceDialog extends CZMx1uCommonDeviceDialog {
	public CZMx1u19810gTopDeviceDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.mx1UDevice");
	}
	
	protected BaseData createDataObject() {
		return new CSMx1u19810gTopDeviceData((Mx1u19810gTopDeviceHandle) createHandle());
	}

	public BaseData createFakeData() {
		return new CSMx1u19810gTopDeviceData();
	}

	protected BaseHandle createHandle() {
		Mx1u19810gTopDeviceHandle handle = null;
		// A new device in ADD mode gets a handle created from the selected container's parent,
		// which must be a RegionHandle, plus the current group id. Edit or view modes return the
		// handle already held by the selection.
		if (dialogType == CZFWBaseDialog.ADD) {
			CZFWContainer obj = (CZFWContainer)context.getSelection(0);
			int groupId = CZUser.instance.getCurrentGroup();
			handle = new Mx1u19810gTopDeviceHandle((RegionHandle)obj.getParentHandle(), groupId, 0); 
		}
		else handle = (Mx1u19810gTopDeviceHandle)context.getSelection(0).getHandle();
		return handle;
	}
	
	@Override
	protected String getDialogTitleKey() {
		// Concatenates "DialogTitle_" with the selection's type, for example type T gives
		// "DialogTitle_T".
		return (new StringBuffer("DialogTitle_").append(
				getContext().getSelection(0).getType())).toString();
	}
}

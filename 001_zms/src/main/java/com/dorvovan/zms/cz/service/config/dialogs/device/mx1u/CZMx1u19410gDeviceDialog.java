/*
 * Supplies 19410g device data and handles to the common 1U dialog and names its title after the
 * selected object's type. It shares the generic properties key with other 1U dialogs. In ADD mode
 * createHandle makes a new handle under the selected container's region; otherwise it reuses the
 * selected object's handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.mx1u;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mx1u.Mx1u19410gDeviceHandle;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1u19410gDeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.JFrame;

public class CZMx1u19410gDeviceDialog extends CZMx1uCommonDeviceDialog {
	public CZMx1u19410gDeviceDialog(CZFWContext context, JFrame parent, int dialogType) {
		// This uses the shared 1U properties key rather than a model-specific one.
		super(context, parent, dialogType, "properties.mx1UDevice");
	}

	protected BaseData createDataObject() {
		return new CSMx1u19410gDeviceData((Mx1u19410gDeviceHandle) createHandle());
	}

	public BaseData createFakeData() {
		return new CSMx1u19410gDeviceData();
	}


	protected BaseHandle createHandle() {
		Mx1u19410gDeviceHandle handle = null;
		// A new handle takes the region parent of the selected container and the current user
		// group; in edit mode the selection must already hold a Mx1u19410gDeviceHandle.
		if (dialogType == CZFWBaseDialog.ADD) {
			CZFWContainer obj = (CZFWContainer) context.getSelection(0);

			int groupId = CZUser.instance.getCurrentGroup();
			handle = new Mx1u19410gDeviceHandle((RegionHandle) obj.getParentHandle(), groupId, 0);
		} else {
			handle = (Mx1u19410gDeviceHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}
	
	/**
	 * The title key follows the first selection's type, so if getType() returns T the key is
	 * "DialogTitle_T"; each type shown this way needs a matching resource entry.
	 */
	protected String getDialogTitleKey(){
		return "DialogTitle_" + getContext().getSelection(0).getType();
	}
}

/*
 * Supplies the common 1U device dialog with the data object and handle of a 160 device.
 * createDataObject wraps whatever createHandle returns. In ADD mode that is a fresh handle; in any
 * other mode it is the handle of the object already selected.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.mx1u;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mx1u.Mx1u160DeviceHandle;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1u160DeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.JFrame;

public class CZMx1u160DeviceDialog extends CZMx1uCommonDeviceDialog {
	public CZMx1u160DeviceDialog(CZFWContext context, JFrame parent, int dialogType) {
		// The properties key tells the common dialog which property set to show for this model.
		super(context, parent, dialogType, "properties.mx1U160Device");
	}

	protected BaseData createDataObject() {
		return new CSMx1u160DeviceData((Mx1u160DeviceHandle) createHandle());
	}

	/**
	 * Builds device data with no handle, unlike createDataObject.
	 */
	public BaseData createFakeData() {
		return new CSMx1u160DeviceData();
	}

	protected BaseHandle createHandle() {
		Mx1u160DeviceHandle handle = null;
		// Adding needs a new handle placed under the region that owns the selected container and
		// tagged with the user's current group; other modes edit the existing selection.
		if (dialogType == CZFWBaseDialog.ADD) {
			CZFWContainer obj = (CZFWContainer) context.getSelection(0);

			int groupId = CZUser.instance.getCurrentGroup();
			handle = new Mx1u160DeviceHandle((RegionHandle) obj.getParentHandle(), groupId, 0);
		} else {
			handle = (Mx1u160DeviceHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}
}

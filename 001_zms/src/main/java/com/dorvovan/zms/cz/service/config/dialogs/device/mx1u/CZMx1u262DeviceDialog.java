/*
 * Properties dialog for one MX1U device kind. It uses the "properties.mx1U262Device" bundle and
 * the inherited title key and panels. createDataObject wraps the handle that createHandle returns,
 * and createFakeData builds one without a handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.mx1u;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mx1u.Mx1u262DeviceHandle;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1u262DeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.JFrame;

public class CZMx1u262DeviceDialog extends CZMx1uCommonDeviceDialog {
	public CZMx1u262DeviceDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.mx1U262Device");
	}
	
	protected BaseData createDataObject() {
		return new CSMx1u262DeviceData((Mx1u262DeviceHandle) createHandle());
	}

	public BaseData createFakeData() {
		return new CSMx1u262DeviceData();
	}

	protected BaseHandle createHandle() {
		Mx1u262DeviceHandle handle = null;
		// In ADD mode the selection must be a container whose parent handle is a RegionHandle. In
		// all other modes the selection's handle is returned, and it must cast to this handle
		// class.
		if (dialogType == CZFWBaseDialog.ADD) {
			CZFWContainer obj = (CZFWContainer)context.getSelection(0);
			int groupId = CZUser.instance.getCurrentGroup();
			handle = new Mx1u262DeviceHandle((RegionHandle)obj.getParentHandle(), groupId, 0); 
		}
		else handle = (Mx1u262DeviceHandle)context.getSelection(0).getHandle();
		return handle;
	}
}

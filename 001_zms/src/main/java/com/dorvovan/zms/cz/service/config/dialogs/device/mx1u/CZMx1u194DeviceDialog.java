/*
 * Supplies 194 device data and handles to the common 1U dialog, using the shared 1U properties
 * key. The title key is built from the selected object's type. createHandle either builds a new
 * handle under the selected container's region when adding or returns the selection's handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.mx1u;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mx1u.Mx1u194DeviceHandle;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1u194DeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.JFrame;

public class CZMx1u194DeviceDialog extends CZMx1uCommonDeviceDialog {
	public CZMx1u194DeviceDialog(CZFWContext context, JFrame parent, int dialogType) {
		// The properties key is the generic 1U one, so the title key below is what varies with the
		// device.
		super(context, parent, dialogType, "properties.mx1UDevice");
	}

	protected BaseData createDataObject() {
		return new CSMx1u194DeviceData((Mx1u194DeviceHandle) createHandle());
	}

	public BaseData createFakeData() {
		return new CSMx1u194DeviceData();
	}


	protected BaseHandle createHandle() {
		Mx1u194DeviceHandle handle = null;
		// ADD builds a new Mx1u194DeviceHandle from the region parent and current group; any other
		// mode casts the selected object's handle.
		if (dialogType == CZFWBaseDialog.ADD) {
			CZFWContainer obj = (CZFWContainer) context.getSelection(0);

			int groupId = CZUser.instance.getCurrentGroup();
			handle = new Mx1u194DeviceHandle((RegionHandle) obj.getParentHandle(), groupId, 0);
		} else {
			handle = (Mx1u194DeviceHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}
	
	 /**
	  * Reads the type of selection 0 at each call, giving "DialogTitle_T" for a type T; an empty
	  * selection would fail here.
	  */
	 protected String getDialogTitleKey(){
		 return "DialogTitle_" + getContext().getSelection(0).getType();
	 }
}

package com.dorvovan.zms.cz.service.config.dialogs.device.mx1u;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mx1u.Mxp161DeviceHandle;
import com.dorvovan.zms.cs.CsData.mx1u.CSMxp161DeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.JFrame;

/**
 * Properties dialog for an Mxp161 device, built on the shared Mx1u device dialog.
 */
public class CZMxp161DeviceDialog extends CZMx1uCommonDeviceDialog {
	
	public CZMxp161DeviceDialog(CZFWContext context, JFrame parent,int dialogType) {
		
	   // The Mx1u properties key is shared with the other Mxp dialogs, so the device type shows
	   // only in the title key.
	   super(context,parent,dialogType,"properties.mx1UDevice");
   }
	
   protected BaseData createDataObject()
   {
      // The handle is created here, so a create dialog builds a new handle each time this method
      // runs.
      return new CSMxp161DeviceData((Mxp161DeviceHandle) createHandle());
   }

	/*
	 * This method is used to create a fake BaseData object.
	 */
	public BaseData createFakeData() {
		return new CSMxp161DeviceData();
	}
	
	/*
	 * Creates a BaseHandle object or returns the selected object.
	 */
	protected BaseHandle createHandle()
	{
		
		Mxp161DeviceHandle handle = null;

		// if new is selected,
		// create a new handle
		// else set the selected object to the handle
		if (dialogType == CZFWBaseDialog.ADD) {

			// Get the selected Objects from the stagin area.
			CZFWContainer obj = (CZFWContainer) context.getSelection(0);
			int groupId = CZUser.instance.getCurrentGroup();
			// The new handle is parented to the region that owns the selected container, under the
			// user's current group, with 0 as the last argument for a device not yet stored.
			handle = new Mxp161DeviceHandle((RegionHandle) obj.getParentHandle(), groupId, 0);
         
		} else {
			// retrive the selected Object's handle
			handle = (Mxp161DeviceHandle) context.getSelection(0).getHandle();
			
		}

		return handle;
	}
	
	protected String getDialogTitleKey() {
		// The title key is taken from the type of the first selection, so a selection of type X
		// gives "DialogTitle_X".
		return "DialogTitle_" + getContext().getSelection(0).getType();
	}
}

package com.dorvovan.zms.cz.service.config.dialogs.device.mx1u;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mx1u.Mx1uP280DeviceHandle;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1uP280DeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.JFrame;

/**
 * Properties dialog for an Mx1uP280 device, built on the shared Mx1u device dialog.
 */
public class CZMx1uP280DeviceDialog extends CZMx1uCommonDeviceDialog {
	

   public CZMx1uP280DeviceDialog(CZFWContext context, JFrame parent,int dialogType) {
   	
	   // Unlike the other Mx1u dialogs this one uses its own properties key, so its fields come
	   // from a separate resource set.
	   super(context,parent,dialogType,"properties.mx1UP280Device");

   }
   protected BaseData createDataObject()
   {
      // The handle is created here, so a create dialog builds a new handle each time this method
      // runs.
      return new CSMx1uP280DeviceData((Mx1uP280DeviceHandle) createHandle());
   }

	/*
	 * This method is used to create a fake BaseData object.
	 */
	public BaseData createFakeData() {
		return new CSMx1uP280DeviceData();
	}
	// creates a BaseHandle object or returns the selected object
	protected BaseHandle createHandle()
	{
		
		Mx1uP280DeviceHandle handle = null;

		// if new is selected
		// create a new handle
		// else set the selected object to the handle

		if (dialogType == CZFWBaseDialog.ADD) 
		{

			// Get the selected Objects from the stagin area.

			CZFWContainer obj = (CZFWContainer) context.getSelection(0);
			int groupId = CZUser.instance.getCurrentGroup();

			// The new handle is parented to the region that owns the selected container, under the
			// user's current group, with 0 as the last argument for a device not yet stored.
			handle = new Mx1uP280DeviceHandle((RegionHandle) obj.getParentHandle(), groupId, 0);
         
		} else {

			
			// retrive the selected Object's handle
			handle = (Mx1uP280DeviceHandle) context.getSelection(0).getHandle();
			
		}

		// On the edit path the cast throws ClassCastException if the selection holds another kind
		// of handle.
		return handle;
	}

}

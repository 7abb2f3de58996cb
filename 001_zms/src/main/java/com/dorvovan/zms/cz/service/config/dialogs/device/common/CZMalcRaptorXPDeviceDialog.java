/*
 * Property dialog for a MALC/Raptor XP device that reuses the Raptor device dialog with the
 * "properties.raptor100Device" resource key. createDataObject wraps the handle from createHandle
 * in a new device data object. In ADD mode the handle is new and built under the region that is
 * the parent of the selection, using the user's current group. Otherwise the handle is the
 * selected object's own. getTitleString builds the title from resource text and the device subtype
 * of the context's first object.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.xps.MalcRaptorXPDeviceHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.xps.CSMalcRaptorXPDeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.device.raptor.CZRaptorDeviceDialog;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.JFrame;

public class CZMalcRaptorXPDeviceDialog extends CZRaptorDeviceDialog {


	public CZMalcRaptorXPDeviceDialog(CZFWContext ctx, JFrame frame, int dType) {
		super(ctx, frame, dType, "properties.raptor100Device");
	}


	/**
	 * createHandle runs on every call, so in ADD mode each call makes a new handle.
	 */
	protected BaseData createDataObject() {
		return new CSMalcRaptorXPDeviceData (
				(MalcRaptorXPDeviceHandle)createHandle() );
	}

	public BaseData createFakeData() {
		return new CSMalcRaptorXPDeviceData();
				
	}
	protected BaseHandle createHandle () {
		MalcRaptorXPDeviceHandle handle = null;
		// dialog type 1: a new device is being added under the selected region
		if (dialogType == CZFWBaseDialog.ADD) {		
			CZFWContainer obj = (CZFWContainer) context.getSelection(0);
			int groupId = CZUser.instance.getCurrentGroup();			
			// The selection's parent must hold a RegionHandle, or this cast throws
			// ClassCastException. The third argument is fixed at 0.
			handle = new MalcRaptorXPDeviceHandle(
				(RegionHandle)obj.getParent().getHandle(), groupId, 0);
		}
		else {
			// In modify or view modes the selected object's handle must already be a
			// MalcRaptorXPDeviceHandle.
			handle = (MalcRaptorXPDeviceHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}


		protected String getTitleString() {
			String title = CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
					   "properties.framework","Dialog_Title_Prefix")
					   + " "
					   + CZRResBundle.getString("com.dorvovan.zms.cz.resources.", 
			"properties.framework", getDialogTypeKey())
			+ " ";
			// The subtype is read from context.getFirst(), whose data must be a CSDeviceData, and
			// not from the handle built above.
			CSDeviceData device = (CSDeviceData)context.getFirst().getData();
			String devSubType= device.getDeviceSubType().getCurrentValue();
			// The 150A tests run before the general XP tests, so a subtype that both would accept
			// gets the more specific text. A subtype matching none gets plain "Device
			// Configuration".
			if (TypeUtils.isMalcXP150A(devSubType)) {
				
				title += "Malc XP 150A Device Configuration";
				
			}
			else if (TypeUtils.isRaptorXP150A(devSubType)) {
				
				title += "Raptor XP 150A Device Configuration";
				
			}
			else if (TypeUtils.isMalcXP(devSubType)) {
				
				title += "Malc XP Device Configuration";
				
			}
			else if (TypeUtils.isRaptorXP(devSubType)) {
				
				title += "Raptor XP Device Configuration";
				
			}
			else
				title += "Device Configuration";
		
		return title;

	}


}

/*
 * Controller for the dialog that adds, edits or views a CPE manager group. The superclass runs the
 * dialog and calls back here for the panel, the data object and its handle. In add mode a new
 * handle is built under the Device ancestor of the first selected object. In other modes the
 * selected object's own handle is reused, so a selection must exist before data is created.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.cpeMgr;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CpeMgrGroupHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSCpeMgrGroupData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;

import java.util.Map;

import javax.swing.JFrame;

/**
 * Cpe profile dialog controller
 */
public class CZSCpeMgrGroupConfigDialog extends CZSimpleConfigDialog
{

	public CZSCpeMgrGroupConfigDialog(CZFWContext inContext, JFrame inParent, int inDialogType)
	{
		// Hands the superclass the two string keys and the shared PREFERENCES flags.
		super(inContext, inParent, inDialogType, "properties.cpeMgr", "com.dorvovan.zms.cz.service.config.",
				PREFERENCES);
	}

	/**
	 * Returns a data object with an empty handle in it
	 */
	public BaseData createFakeData()
	{
		return new CSCpeMgrGroupData(new CpeMgrGroupHandle());
	}

	protected CZFWBasePanel createPanel(Map inAttrList)
	{
		// The dialog passes itself as the panel's container. The panel uses it to reach the parent
		// dialog for its download server selector.
		return new CZSCpeMgrGroupConfigPanel(getDialogType(), inAttrList, this);
	}

	protected BaseData createDataObject()
	{
		// The cast holds in add mode because createHandle builds a CpeMgrGroupHandle. In other
		// modes it relies on the selection holding a handle of that type.
		return new CSCpeMgrGroupData((CpeMgrGroupHandle) createHandle());
	}

	protected BaseHandle createHandle()
	{
		// Add dialog: build a new handle under the selected device
		if (getDialogType() == CZFWBaseDialog.ADD)
		{
			// The selection and its Device ancestor are used without null checks.
			DeviceHandle deviceHandle = (DeviceHandle) context.getSelection(0)
					.getParentInstance("Device").getHandle();
			return new CpeMgrGroupHandle(deviceHandle, 0);
		}
		else
		{ return context.getSelection(0).getHandle(); }
	}

	/**
	 * Six flags passed to the superclass; CZBaseConfigDialog.Preferences defines what each one
	 * means.
	 */
	private static final CZBaseConfigDialog.Preferences PREFERENCES = new CZBaseConfigDialog.Preferences(false, true,
			false, true, false, true);
}

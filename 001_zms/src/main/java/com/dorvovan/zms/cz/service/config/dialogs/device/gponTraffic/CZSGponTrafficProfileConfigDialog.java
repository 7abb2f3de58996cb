package com.dorvovan.zms.cz.service.config.dialogs.device.gponTraffic;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponTrafficProfileHandle;
import com.dorvovan.zms.cs.CsData.CSGponTrafficProfileData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.gponTraffic.panels.CZSGponTrafficProfileConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Single-panel dialog that adds, edits or views one GPON traffic profile of a device.
 */
public class CZSGponTrafficProfileConfigDialog extends CZSimpleConfigDialog {

	public CZSGponTrafficProfileConfigDialog(CZFWContext context, JFrame parent, int dialogType)
	{
		super(context, parent, dialogType, "properties.profiles",
			"com.dorvovan.zms.cz.service.config.", PREFERENCES);
	}

	public CZSGponTrafficProfileConfigDialog(CZFWContext context, JDialog parent, int dialogType)
	{
		super(context, parent, dialogType, "properties.profiles",
			"com.dorvovan.zms.cz.service.config.", PREFERENCES);
	}

	public BaseData createFakeData() {
		return new CSGponTrafficProfileData(new GponTrafficProfileHandle());
	}

	protected CZFWBasePanel createPanel(Map attrList)
	{
		return new CZSGponTrafficProfileConfigPanel(getDialogType(), attrList, this);
	}

	protected BaseData createDataObject() {
		return new CSGponTrafficProfileData((GponTrafficProfileHandle)createHandle());
	}

	/**
	 * For an add dialog (type 1) the handle is built under the enclosing device; otherwise the
	 * selected profile's handle is used.
	 */
	protected BaseHandle createHandle()
	{
		GponTrafficProfileHandle handle;

		if (getDialogType() == CZFWBaseDialog.ADD)
		{
			DeviceHandle deviceHandle = (DeviceHandle)context.getSelection(0).getParentInstance("Device").getHandle();
			handle = new GponTrafficProfileHandle(deviceHandle.getGroupId().getCurrentValue(), 0, deviceHandle);
		}
		else
		{
			handle = (GponTrafficProfileHandle)context.getSelection(0).getHandle();
		}
		return handle;
	}

	private static final CZBaseConfigDialog.Preferences PREFERENCES = new CZBaseConfigDialog.Preferences(false, true, false, true, false, true);
}

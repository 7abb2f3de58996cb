package com.dorvovan.zms.cz.service.config.dialogs.device.portAccessControl;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PortAccessControlHandle;
import com.dorvovan.zms.cs.CsData.CSPortAccessControlData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.portAccessControl.panels.CZSPortAccessControlConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * This class allows the user to add or configure port access control entries
 * of a device.
 * 
 */
public class CZSPortAccessControlConfigDialog extends CZSimpleConfigDialog {

	/**
	 * Creates an add/modify data dialog.
	 * 
	 * @param context
	 *            Context object with the selected objects.
	 * @param parent
	 *            Parent panel.
	 * @param dialogType
	 *            The type of dialog (add or modify)
	 */
	public CZSPortAccessControlConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.portAccessControl");
	}

	public CZSPortAccessControlConfigDialog(CZFWContext context, JDialog parent, int dialogType) {
		super(context, parent, dialogType, "properties.portAccessControl");
	}

	/**
	 * Creates a fake data object.
	 * 
	 * @return Fake data object.
	 */
	public BaseData createFakeData() {
		return new CSPortAccessControlData(new PortAccessControlHandle());
	}

	/**
	 * Creates the panel that will be displayed in the Add/Modify dialog.
	 */
	protected CZFWBasePanel createPanel(Map attrList) {
		return new CZSPortAccessControlConfigPanel(getDialogType(), attrList, this);
	}

	/**
	 * The handle comes from createHandle, so a modify dialog wraps the handle of the selected row
	 * while an add dialog wraps a freshly built one.
	 */
	protected BaseData createDataObject() {
		return new CSPortAccessControlData((PortAccessControlHandle) createHandle());
	}

	/**
	 * Type 1 is treated as add; every other value, including the 0 passed by main, falls through
	 * to the modify branch and reads the current selection.
	 */
	protected BaseHandle createHandle() {
		PortAccessControlHandle handle;
		if (getDialogType() == CZFWBaseDialog.ADD) {
			// ADD: build a new handle under the selection's parent device
			DeviceHandle deviceHandle = (DeviceHandle) context
					.getSelection(0).getParentInstance("Device").getHandle();
			// The new entry is tied to the parent device of the first selected item and to the
			// user's current group; the trailing 0 is passed as given.
			handle = new PortAccessControlHandle(deviceHandle, CZUser.instance.getCurrentGroup(), 0);
		} else
			// MODIFY
			handle = (PortAccessControlHandle)context.getSelection(0).getHandle();
		return handle;
	}

	/**
	 * Builds a dialog with a null context, so any path that reads the context, such as
	 * createHandle, fails with a NullPointerException.
	 */
	public static void main(String[] args) {
		new CZSPortAccessControlConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}

}

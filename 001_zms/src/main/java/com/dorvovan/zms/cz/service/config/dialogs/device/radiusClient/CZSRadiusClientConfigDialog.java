package com.dorvovan.zms.cz.service.config.dialogs.device.radiusClient;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.RadiusClientHandle;
import com.dorvovan.zms.cs.CsData.CSRadiusClientData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.radiusClient.panels.CZSRadiusClientConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * This class allows the user to add or configure RADIUS client entries
 * of a device.
 * 
 */
public class CZSRadiusClientConfigDialog extends CZSimpleConfigDialog {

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
	public CZSRadiusClientConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.radiusClient");
	}

	public CZSRadiusClientConfigDialog(CZFWContext context, JDialog parent, int dialogType) {
		super(context, parent, dialogType, "properties.radiusClient");
	}

	/**
	 * Creates a fake data object.
	 * 
	 * @return Fake data object.
	 */
	public BaseData createFakeData() {
		return new CSRadiusClientData(new RadiusClientHandle());
	}

	/**
	 * Creates the panel that will be displayed in the Add/Modify dialog.
	 */
	protected CZFWBasePanel createPanel(Map attrList) {
		return new CZSRadiusClientConfigPanel(getDialogType(), attrList, this);
	}

	protected BaseData createDataObject() {
		return new CSRadiusClientData((RadiusClientHandle) createHandle());
	}

	/**
	 * Type 1 is treated as add; any other type modifies the handle of the first selected item.
	 */
	protected BaseHandle createHandle() {
		RadiusClientHandle handle;
		if (getDialogType() == CZFWBaseDialog.ADD) {
			// ADD: build a new handle under the selection's parent device
			DeviceHandle deviceHandle = (DeviceHandle) context
					.getSelection(0).getParentInstance("Device").getHandle();
			// The new client is tied to the selection's parent device and the user's current
			// group.
			handle = new RadiusClientHandle(deviceHandle, CZUser.instance.getCurrentGroup(), 0);
		} else
			// MODIFY
			handle = (RadiusClientHandle)context.getSelection(0).getHandle();
		return handle;
	}

	/**
	 * Builds a dialog with a null context, so any path that reads the context fails with a
	 * NullPointerException.
	 */
	public static void main(String[] args) {
		new CZSRadiusClientConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}

}

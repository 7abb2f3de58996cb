/*
 * Builds the modify/view dialog for an E1 ATM physical port by reusing the DS1 port dialog with E1
 * ATM data, handle and configuration panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.E1ATMPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSE1ATMPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSDS1PortConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSE1PortConfigurationPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * Dialog for modify/view of E1 ATM physical ports.
 * 
 */

public class CZSE1ATMPortConfigDialog extends CZSDS1PortConfigDialog {
	/**
	 * Constructor.
	 * 
	 * @param context
	 *            the context information of the dialog.
	 * @param parent
	 *            the parent frame.
	 * @param dialogType
	 *            Add, Modify or View.
	 */
	public CZSE1ATMPortConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		// The key names this dialog's property resources.
		super(context, parent, dialogType, "properties.e1AtmPort");
	}

	public BaseData createFakeData() {
		BaseData d = null;
		d = new CSE1ATMPhysicalData();
		return d;
	}

	/**
	 * The data object wraps whatever createHandle returns, which is null in ADD mode.
	 */
	protected BaseData createDataObject() {
		return new CSE1ATMPhysicalData((E1ATMPhysicalHandle) createHandle());
	}

	/**
	 * Physical ports cannot be added. ADD mode prints a message and yields null, and other modes
	 * use the first selected object's handle.
	 */
	protected BaseHandle createHandle() {
		E1ATMPhysicalHandle handle = null;
		if (dialogType == CZFWBaseDialog.ADD) {
			System.out.println("Add is not supported for physical Ports");
		} else {
			handle = (E1ATMPhysicalHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}

	/**
	 * Replaces the inherited configuration panel with the E1 port panel.
	 */
	protected CZConfigPanel getConfigurationPanel(Map attrList) {
		return new CZSE1PortConfigurationPanel(attrList, this.getDialogType(), this);
	}

	/**
	 * Opens a modify dialog with no context.
	 */
	public static void main(String args[]) {
		new CZSE1ATMPortConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}
}

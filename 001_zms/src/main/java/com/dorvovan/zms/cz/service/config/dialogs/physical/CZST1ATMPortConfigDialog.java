/*
 * Configures a T1 ATM port through the CZSDS1PortConfigDialog of the physical.common package. It
 * names the resource bundle and the handle and data types, and swaps in a T1 port configuration
 * panel. createDataObject wraps the handle from createHandle in a CST1ATMPhysicalData.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.T1ATMPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CST1ATMPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZST1PortConfigurationPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * The fully qualified superclass name selects the common CZSDS1PortConfigDialog rather than the
 * class of the same name in this package.
 */
public class CZST1ATMPortConfigDialog
		extends com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSDS1PortConfigDialog {

	public CZST1ATMPortConfigDialog(CZFWContext context,JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.t1AtmPort");
	}

	public BaseData createFakeData() {
		return new CST1ATMPhysicalData();
	}

	protected BaseData createDataObject() {
		return new CST1ATMPhysicalData((T1ATMPhysicalHandle) createHandle());			
	}

	protected BaseHandle createHandle() {
		T1ATMPhysicalHandle handle = null;
		// ADD mode prints a notice and leaves the handle null. Otherwise selection index 0
		// supplies it.
		if (dialogType == CZFWBaseDialog.ADD) {
			System.out.println("Add is not supported for physical Ports");
		} else {
			handle = (T1ATMPhysicalHandle) context.getSelection(0).getHandle();
		}
		return handle;			
	}
	
	protected CZConfigPanel getConfigurationPanel(Map attrList) {
		return (new CZST1PortConfigurationPanel(attrList,getDialogType(),this));
	}
	
	public static void main(String[] args) {
		new CZST1ATMPortConfigDialog(null,new JFrame(),CZFWBaseDialog.MOD);
	}
}

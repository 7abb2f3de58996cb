/*
 * Properties dialog for a SONET OC-12 physical port, built on the shared SONET physical dialog; it
 * supplies only the OC-12 data and handle types. In modify mode the handle comes from the first
 * selected object. In ADD mode a blank handle is created after a console note that adding physical
 * ports is unsupported. The main method only constructs the dialog in modify mode, with no
 * context.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.SonetOc12PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSSonetOc12PhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSSonetPhysicalConfigDialog;

import javax.swing.JFrame;

public class CZSOC12PortConfigDialog extends CZSSonetPhysicalConfigDialog {

	public CZSOC12PortConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.oc12SonetPhysical");
	}

	public BaseData createFakeData() {
		return new CSSonetOc12PhysicalData();
	}

	/**
	 * The data object wraps the handle from createHandle, so it names the selected port, or a
	 * blank one in ADD mode.
	 */
	protected BaseData createDataObject() {
		return new CSSonetOc12PhysicalData((SonetOc12PhysicalHandle) createHandle());
	}

	protected BaseHandle createHandle() {
		SonetOc12PhysicalHandle handle = null;
		if (dialogType == CZFWBaseDialog.ADD) {
			System.out.println("Add is not supported for physical Ports");
			handle = new SonetOc12PhysicalHandle();
		} else {
			handle = (SonetOc12PhysicalHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}

	public static void main(String args[]) {
		new CZSOC12PortConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}
	
}

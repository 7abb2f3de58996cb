/*
 * Configures an OC-3 SONET physical port through the shared SONET physical dialog, giving it its
 * resource bundle name and its data and handle types. Each createDataObject call asks createHandle
 * again, so the data object is built from the selection current at that moment.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.SonetOC3PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSSonetOC3PhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSSonetPhysicalConfigDialog;

import javax.swing.JFrame;

public class CZSOc3SonetPhysicalConfigDialog extends CZSSonetPhysicalConfigDialog {

	public CZSOc3SonetPhysicalConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context,parent, dialogType, "properties.oc3SonetPhysical");
	}

	public BaseData createFakeData() {
		return new CSSonetOC3PhysicalData();
	}

	protected BaseData createDataObject() {
		return new CSSonetOC3PhysicalData((SonetOC3PhysicalHandle) createHandle());
	}

	protected BaseHandle createHandle() {
		SonetOC3PhysicalHandle handle = null;
		// In ADD mode a notice is printed and a new blank handle is returned. Other modes take the
		// handle of selection index 0 and cast it.
		if (dialogType == CZFWBaseDialog.ADD) {
				System.out.println("Add is not supported for physical Ports");
				handle = new SonetOC3PhysicalHandle();
			} else {
				handle = (SonetOC3PhysicalHandle) context.getSelection(0).getHandle();
			}
			return handle;			
	}
	
	public static void main(String[] args) {
		new CZSOc3SonetPhysicalConfigDialog(null,new JFrame(),CZFWBaseDialog.MOD);
	}
}

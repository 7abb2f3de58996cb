/*
 * Configures a GigE physical port through the shared SONET physical dialog, naming the resource
 * bundle and the data and handle types to use. createDataObject wraps whatever createHandle yields
 * in a CSGigEPhysicalData, so the data follows the dialog mode and the current selection.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.GigEPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSGigEPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSSonetPhysicalConfigDialog;

import javax.swing.JFrame;

public class CZSOc12GigEPhysicalConfigDialog extends CZSSonetPhysicalConfigDialog {

	public CZSOc12GigEPhysicalConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context,parent, dialogType, "properties.gigePhysical");
	}

	public BaseData createFakeData() {
		return new CSGigEPhysicalData();
	}

	protected BaseData createDataObject() {
		return new CSGigEPhysicalData((GigEPhysicalHandle) createHandle());
	}

	protected BaseHandle createHandle() {
		GigEPhysicalHandle handle = null;
		// ADD mode prints a notice and returns an empty handle. Otherwise the first selected
		// object's handle is cast, which throws ClassCastException for any other handle type.
		if (dialogType == CZFWBaseDialog.ADD) {
			System.out.println("Add is not supported for physical Ports");
			handle = new GigEPhysicalHandle();
		} else {
			handle = (GigEPhysicalHandle) context.getSelection(0).getHandle();
		}
		return handle;			
	}
	
	public static void main(String[] args) {
		new CZSOc12GigEPhysicalConfigDialog(null,new JFrame(),CZFWBaseDialog.MOD);
	}
}

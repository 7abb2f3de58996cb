package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.vpl;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.VplAtmEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSVplAtmEndPointData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.CZSAtmPvcConfigDialog;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.JFrame;

/**
 * <p>Description: This class is used to display configuration
 * information for ATM VPLs.</p>
 */
public class CZSVplEndPointConfigDialog extends CZSAtmPvcConfigDialog {

	/**
	 * Creates the ATM VPL end point configuration dialog.
	 * 
	 * @param context the current context.
	 * @param frame the parent frame.
	 * @param type the type of the dialog.
	 */
	public CZSVplEndPointConfigDialog(CZFWContext context, JFrame frame, int type) {
		super(context, frame, type, "properties.atmVplEndPoint");
	}
	/**
	 * Builds a data object on an empty handle, not tied to any selection.
	 */
	public BaseData createFakeData() {
		return new CSVplAtmEndPointData(new VplAtmEndPointHandle());
	}
	protected BaseData createDataObject() {
		// The handle from createHandle is always a VplAtmEndPointHandle, so the cast holds.
		return new CSVplAtmEndPointData((VplAtmEndPointHandle)createHandle());
	}
	protected BaseHandle createHandle() {
		VplAtmEndPointHandle handle;

		// dialog type 1 builds a new handle under the selected ATM logical
		if (getDialogType() == CZFWBaseDialog.ADD) {
			// The first selection must be an ATM logical; the new end point is created in the
			// user's current group with 0 as the last argument.
			handle = new VplAtmEndPointHandle(((ATMLogicalHandle)context.getSelection(0).getHandle()),CZUser.instance.getCurrentGroup(),0);
		} else {
			// Other dialog types edit the selected end point, so the first selection must already
			// be a VPL end point handle.
			handle = (VplAtmEndPointHandle)context.getSelection(0).getHandle();
		}

		return handle;
	}
	protected int getNumberOfPanels() {
		// Adds one panel to those of the PVC dialog.
		return super.getNumberOfPanels()+1;
	}
    public static void main(String[] args) {
		// Passing a null context only works if construction does not use it.
		new CZSVplEndPointConfigDialog(null,new JFrame(),0);
    }
}

package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MalcT3Atm4PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMalcT3Atm4PortCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

/**
 * This is a dialog to contain a panel for configuring the
 * mSlot data
 *
 */
public class CZSMalcT3Atm4PortCardConfigDialog extends CZSCardConfigDialog {
	/**
	 * Constructer
	 * @param context 
	 * @param owner 
	 * @param type 
	 */
	public CZSMalcT3Atm4PortCardConfigDialog(CZFWContext context, JFrame owner, int type) {
		super(context, owner, type);
	}

	
	/**
	 * @return The fake data file for test.
	 */
	@Override
	public BaseData createFakeData() {
		return new CSMalcT3Atm4PortCardData();
	}

	/**
	* This method create a data object with handle
	* 
	* @return Data
	*/
	@Override
	protected  BaseData createDataObject(){
		// The cast holds because createHandle returns only MalcT3Atm4PortCardHandle objects.
		return new CSMalcT3Atm4PortCardData((MalcT3Atm4PortCardHandle)createHandle());
	}
	
	
	/**
	 * @return The data handle of the currently selected card object.
	 */
	@Override
	protected BaseHandle createHandle(){
		// Each branch sets the handle, so the method does not return null from here.
		MalcT3Atm4PortCardHandle handle = null;
		// dialog type 1: build a new handle from the selected slot's shelf
		if (dialogType == CZFWBaseDialog.ADD) {
			// Type 1 expects the first selection to be a CZFWCard with a DeviceHandle parent;
			// anything else throws on the cast.
			final CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// The shelf handle is built from the parent's group ID and a fixed shelf number of 1.
			final ShelfHandle shHandle = new ShelfHandle(groupId,
					1, (DeviceHandle) obj.getParent()
							.getHandle());
			handle = new MalcT3Atm4PortCardHandle(shHandle, groupId, obj
					.getSlotId());
		} else {
			// Other types use the selection's existing handle, which must be a
			// MalcT3Atm4PortCardHandle.
			handle = (MalcT3Atm4PortCardHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}
	
	public static void main(String[] args) {
		// Creates the dialog with a null context and dialog type 0.
		new CZSMalcT3Atm4PortCardConfigDialog(null, new JFrame(), 0);
	}
}

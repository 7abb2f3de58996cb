package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MalcXdsl48PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMalcXdsl48PortCardData;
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
public class CZSMalcXdsl48PortCardConfigDialog extends CZSCardConfigDialog{

	/**
	 * @param context 
	 * @param owner 
	 * @param type 
	 */
	public CZSMalcXdsl48PortCardConfigDialog(CZFWContext context, JFrame owner, int type) {
		super(context, owner, type);
	}
	
	/**
	 * @return The fake data file for test.
	 */
	@Override
	public BaseData createFakeData() {
		return new CSMalcXdsl48PortCardData();
	}
	

	/**
	* This method create a data object with handle
	* 
	*/
	@Override
	protected  BaseData createDataObject(){
		// createHandle only yields MalcXdsl48PortCardHandle objects, so this cast holds.
		return new CSMalcXdsl48PortCardData((MalcXdsl48PortCardHandle)createHandle());
	}
	
	
	/**
	 * @return The data handle of the currently selected card object.
	 */
	@Override
	protected BaseHandle createHandle(){
		// Every branch sets this handle before it is returned.
		MalcXdsl48PortCardHandle handle = null;
		// dialog type 1: build a new handle from the selected slot's shelf
		if (dialogType == CZFWBaseDialog.ADD) {
			// With type 1, the first selection must be a CZFWCard whose parent handle is a
			// DeviceHandle.
			final CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// The shelf handle combines the parent's group ID with a fixed shelf number of 1.
			final ShelfHandle shHandle = new ShelfHandle(groupId,
					1, (DeviceHandle) obj.getParent()
							.getHandle());
			handle = new MalcXdsl48PortCardHandle(shHandle, groupId, obj
					.getSlotId());
		} else {
			// Other types take the selection's existing handle, which must be a
			// MalcXdsl48PortCardHandle.
			handle = (MalcXdsl48PortCardHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}
	
	
	public static void main(String[] args) {
		// Builds the dialog with a null context and dialog type 0.
		new CZSMalcXdsl48PortCardConfigDialog(null, new JFrame(), 0);
	}
}

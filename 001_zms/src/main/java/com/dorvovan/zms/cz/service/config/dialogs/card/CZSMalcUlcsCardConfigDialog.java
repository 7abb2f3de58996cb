package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MalcUlcsCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMalcUlcsCardData;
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
public class CZSMalcUlcsCardConfigDialog extends CZSCardConfigDialog{

	/**
	 * @param context 
	 * @param owner 
	 * @param type 
	 */
	public CZSMalcUlcsCardConfigDialog(CZFWContext context, JFrame owner, int type) {
		super(context, owner, type);
	}
	
	/**
	 * @return The fake data file for test.
	 */
	@Override
	public BaseData createFakeData() {
		return new CSMalcUlcsCardData();
	}
	
	/**
	* This method create a data object with handle
	* 
	*/
	@Override
	protected  BaseData createDataObject(){
		// The cast matches the only handle type createHandle returns.
		return new CSMalcUlcsCardData((MalcUlcsCardHandle)createHandle());
	}

	/**
	 * @return The data handle of the currently selected card object.
	 */
	@Override
	protected BaseHandle createHandle(){
		// Assigned in both branches before it is returned.
		MalcUlcsCardHandle handle = null;
		// dialog type 1: build a new handle from the selected slot's shelf
		if (dialogType == CZFWBaseDialog.ADD) {
			// For type 1, the first selection must be a CZFWCard whose parent handle is a
			// DeviceHandle.
			final CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// The shelf handle joins the parent's group ID with a fixed shelf number of 1.
			final ShelfHandle shHandle = new ShelfHandle(groupId,
					1, (DeviceHandle) obj.getParent()
							.getHandle());
			handle = new MalcUlcsCardHandle(shHandle, groupId, obj
					.getSlotId());
		} else {
			// Other dialog types take the handle stored on the selection, which must be a
			// MalcUlcsCardHandle.
			handle = (MalcUlcsCardHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}
	
	/**
	 * Use only for test 
	 * @param args
	 */
	public static void main(String[] args) {
		// Opens the dialog with no context and dialog type 0.
		new CZSMalcUlcsCardConfigDialog(null, new JFrame(), 0);
	}
}

package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MalcT1E1VGCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMalcT1E1VGCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

/**
 * @general The config dialog of the MalcT1E1VGCard card, it sub-classes the 
 *          CZSCardConfigDialog class.
 */
public class CZSMalcT1E1VGCardConfigDialog extends CZSCardConfigDialog{

	/**
	 * @param context 
	 * @param owner 
	 * @param type 
	 */
	public CZSMalcT1E1VGCardConfigDialog(CZFWContext context, JFrame owner, int type) {
		super(context, owner, type);
	}
	
	/**
	 * @return The fake data file for test.
	 */
	@Override
	public BaseData createFakeData() {
		return new CSMalcT1E1VGCardData();
	}
	
	/**
	* This method create a data object with handle
	* 
	*/
	@Override
	protected  BaseData createDataObject(){
		// createHandle only yields MalcT1E1VGCardHandle objects, so this cast holds.
		return new CSMalcT1E1VGCardData((MalcT1E1VGCardHandle)createHandle());
	}
	
	/**
	 * @return The data handle of the currently selected card object.
	 */
	@Override
	protected BaseHandle createHandle(){
		// Both branches assign the handle, so no null is returned from this path.
		MalcT1E1VGCardHandle handle = null;
		// dialog type 1: build a new handle from the selected slot's shelf
		if (dialogType == CZFWBaseDialog.ADD) {
			// Type 1 requires the first selection to be a CZFWCard whose parent handle is a
			// DeviceHandle.
			final CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// The shelf handle pairs the parent's group ID with a fixed shelf number of 1.
			final ShelfHandle shHandle = new ShelfHandle(groupId,
					1, (DeviceHandle) obj.getParent()
							.getHandle());
			handle = new MalcT1E1VGCardHandle(shHandle, groupId, obj
					.getSlotId());
		} else {
			// Any other type reads the selection's own handle, which must be a
			// MalcT1E1VGCardHandle.
			handle = (MalcT1E1VGCardHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}
	
	/**
	 * Use only for test 
	 * @param args
	 */
	public static void main(String[] args) {
		// Runs the dialog without a context, using dialog type 0.
		new CZSMalcT1E1VGCardConfigDialog(null, new JFrame(), 0);
	}
	
}

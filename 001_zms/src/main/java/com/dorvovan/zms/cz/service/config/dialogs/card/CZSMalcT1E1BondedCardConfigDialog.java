package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MalcT1E1BondedCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMalcT1E1BondedCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

/**
 * @general 
 * This class defines an attribute set dialog panel for managing 
 * the MalcT1E1BondedCard card, it sub-classes the
 * CZSCardConfigDialog class.
 *
 */
public class CZSMalcT1E1BondedCardConfigDialog extends CZSCardConfigDialog{

	/**
	 * @param context 
	 * @param owner 
	 * @param type 
	 */
	public CZSMalcT1E1BondedCardConfigDialog(CZFWContext context, JFrame owner, int type) {
		super(context, owner, type);
	}
	
	/**
	 * @return The fake data File for test.
	 */
	@Override
	public BaseData createFakeData() {
		return new CSMalcT1E1BondedCardData();
	}

	/**
	* This method create a data object with handle
	* 
	*/
	@Override
	protected  BaseData createDataObject(){
		// The cast holds because createHandle only ever returns a MalcT1E1BondedCardHandle.
		return new CSMalcT1E1BondedCardData((MalcT1E1BondedCardHandle)createHandle());
	}
	
	/**
	 * @return The data handle of the currently selected card object.
	 */
	@Override
	protected BaseHandle createHandle(){
		// Returns null only if the branch taken leaves it unset, which neither branch does.
		MalcT1E1BondedCardHandle handle = null;
		// dialog type 1: build a new handle from the selected slot's shelf
		if (dialogType == CZFWBaseDialog.ADD) {
			// Type 1 expects the first selection to be a CZFWCard whose parent has a device
			// handle; any other selection fails the cast.
			final CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// The shelf handle takes the parent's group ID and a fixed shelf number of 1.
			final ShelfHandle shHandle = new ShelfHandle(groupId,
					1, (DeviceHandle) obj.getParent()
							.getHandle());
			handle = new MalcT1E1BondedCardHandle(shHandle, groupId, obj
					.getSlotId());
		} else {
			// Other dialog types reuse the handle already attached to the selection, so it must be
			// a MalcT1E1BondedCardHandle.
			handle = (MalcT1E1BondedCardHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}
	
	
	public static void main(String[] args) {
		// Opens the dialog with no context and dialog type 0.
		new CZSMalcT1E1BondedCardConfigDialog(null, new JFrame(), 0);
	}
}

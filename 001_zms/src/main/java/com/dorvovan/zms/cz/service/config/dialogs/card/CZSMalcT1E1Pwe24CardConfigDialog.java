package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MalcT1E1Pwe24CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMalcT1E1Pwe24CardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

/**
 * @general 
 *          This class defines an attribute set dialog panel for managing 
 *          the MalcT1E1Pwe24Card card, it sub-classes the 
 *          CZSCardConfigDialog class.
 *
 */
public class CZSMalcT1E1Pwe24CardConfigDialog extends CZSCardConfigDialog{

	/**
	 * @param context 
	 * @param owner 
	 * @param type 
	 */
	public CZSMalcT1E1Pwe24CardConfigDialog(CZFWContext context, JFrame owner, int type) {
		super(context, owner, type);
	}
	
	/**
	 * @return The fake data file for test.
	 */
	@Override
	public BaseData createFakeData() {
		return new CSMalcT1E1Pwe24CardData();
	}

	/**
	 * @return The data handle of the currently selected card object.
	 */
	@Override
	protected BaseHandle createHandle(){
		// Every branch below assigns this before it is returned.
		MalcT1E1Pwe24CardHandle handle = null;
		// dialog type 1: build a new handle from the selected slot's shelf
		if (dialogType == CZFWBaseDialog.ADD) {
			// With type 1, the first selection must be a CZFWCard with a DeviceHandle parent, or
			// the casts fail.
			final CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// The shelf handle is formed from the parent's group ID and a fixed shelf number of 1.
			final ShelfHandle shHandle = new ShelfHandle(groupId,
					1, (DeviceHandle) obj.getParent()
							.getHandle());
			handle = new MalcT1E1Pwe24CardHandle(shHandle, groupId, obj
					.getSlotId());
		} else {
			// Other dialog types take the selection's existing handle, which must be a
			// MalcT1E1Pwe24CardHandle.
			handle = (MalcT1E1Pwe24CardHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}
	
	/**
	* This method create a data object with handle
	* 
	*/
	@Override
	protected  BaseData createDataObject(){
		// The cast matches the only handle type createHandle produces.
		return new CSMalcT1E1Pwe24CardData((MalcT1E1Pwe24CardHandle)createHandle());
	}
    
}

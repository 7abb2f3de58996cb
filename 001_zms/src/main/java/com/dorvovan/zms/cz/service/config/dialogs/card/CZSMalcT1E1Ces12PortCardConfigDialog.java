package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MalcT1E1Ces12PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMalcT1E1Ces12PortCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

/**
 * @general 
 *          This class defines an attribute set dialog panel for managing 
 *          the MalcT1E1Ces12PortCard card, it sub-classes the
 *          CZSCardConfigDialog class.
 *
 */
public class CZSMalcT1E1Ces12PortCardConfigDialog extends CZSCardConfigDialog{

	/**
	 * @param context 
	 * @param owner 
	 * @param type 
	 */
	public CZSMalcT1E1Ces12PortCardConfigDialog(CZFWContext context, JFrame owner, int type) {
		super(context, owner, type);
	}
	
	/**
	 * @return The fake data file for test.
	 */
	@Override
	public BaseData createFakeData() {
		return new CSMalcT1E1Ces12PortCardData();
	}

	/**
	* This method create a data object with handle
	* 
	*/
	@Override
	protected  BaseData createDataObject(){
		// This cast is sound because createHandle builds or returns only
		// MalcT1E1Ces12PortCardHandle objects.
		return new CSMalcT1E1Ces12PortCardData((MalcT1E1Ces12PortCardHandle)createHandle());
	}
	
	/**
	 * @return The data handle of the currently selected card object.
	 */
	@Override
	protected BaseHandle createHandle(){
		// Both branches assign this, so the method does not return null from here.
		MalcT1E1Ces12PortCardHandle handle = null;
		// dialog type 1: build a new handle from the selected slot's shelf
		if (dialogType == CZFWBaseDialog.ADD) {
			// Type 1 needs the first selection to be a CZFWCard whose parent handle is a
			// DeviceHandle, or the casts throw.
			final CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// The new shelf handle combines the parent's group ID with a fixed shelf number of 1.
			final ShelfHandle shHandle = new ShelfHandle(groupId,
					1, (DeviceHandle) obj.getParent()
							.getHandle());
			handle = new MalcT1E1Ces12PortCardHandle(shHandle, groupId, obj
					.getSlotId());
		} else {
			// For other types the selection already carries a handle, which must be a
			// MalcT1E1Ces12PortCardHandle.
			handle = (MalcT1E1Ces12PortCardHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}
	
	public static void main(String[] args) {
		// Builds the dialog with a null context and dialog type 0.
		new CZSMalcT1E1Ces12PortCardConfigDialog(null, new JFrame(), 0);
	}
}

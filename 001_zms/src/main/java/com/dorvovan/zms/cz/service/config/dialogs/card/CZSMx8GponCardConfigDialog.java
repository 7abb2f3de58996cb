/*
 * Lets the shared card config dialog handle the Mx8Gpon card by supplying its handle and a data
 * object built on it. createDataObject casts the handle from createHandle to Mx8GponCardHandle
 * before wrapping it. createHandle builds a new handle when the dialog type is ADD and otherwise
 * returns the selected card's existing one.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.Mx8GponCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMx8GponCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSMx8GponCardConfigDialog extends CZSCardConfigDialog {
	
	public CZSMx8GponCardConfigDialog(CZFWContext context, JFrame owner, int dialogType)
	{
		super(context, owner, dialogType);
	}	
            	
	public BaseData createFakeData()
	{
		// No handle is passed, so this data object is not tied to a slot.
		return new CSMx8GponCardData();
	}
	
	protected BaseData createDataObject()
    {    	
    	 return new CSMx8GponCardData((Mx8GponCardHandle) createHandle());
    }	

	protected BaseHandle createHandle() {

		Mx8GponCardHandle handle = null;

		// dialog type 1: build a new handle for the selected slot
		if (dialogType == CZFWBaseDialog.ADD) {
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// The parent's group id feeds both handles, and a fixed 1 is the shelf handle's second
			// argument; the card handle adds the selected slot id.
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle) obj.getParent().getHandle());
			handle = new Mx8GponCardHandle(shHandle, groupId, obj.getSlotId());
		} else {
			// Outside ADD mode the selected card's handle is reused, and the cast fails if it
			// belongs to another card type.
			handle = (Mx8GponCardHandle) context.getSelection(0).getHandle();
		}

		return handle;
	}
	
    public static void main(String[] args)
    {
    	// Builds the dialog in MOD mode with a null context and a new JFrame owner.
    	new CZSMx8GponCardConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
    }
}

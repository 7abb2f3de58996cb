package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MtacE1CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMtacE1CardData;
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
public class CZSMtacE1CardConfigDialog extends CZSCardConfigDialog{

	/**
	 * @param context 
	 * @param owner 
	 * @param type 
	 */
	public CZSMtacE1CardConfigDialog(CZFWContext context, JFrame owner, int type) {
		super(context, owner, type);
	}

	/**
	 * @return The fake data file for test.
	 */
	@Override
	public BaseData createFakeData() {
		return new CSMtacE1CardData();
	}
	

	
	/**
	 * @return The data handle of the currently selected card object.
	 */
	@Override
	protected BaseHandle createHandle(){
		// Both branches assign this, so the method returns no null from here.
		MtacE1CardHandle handle = null;
		// dialog type 1: build a new handle from the selected slot's shelf
		if (dialogType == CZFWBaseDialog.ADD) {
			// Type 1 requires the first selection to be a CZFWCard with a DeviceHandle parent; any
			// other selection fails the cast.
			final CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// The shelf handle takes the parent's group ID and a fixed shelf number of 1.
			final ShelfHandle shHandle = new ShelfHandle(groupId,
					1, (DeviceHandle) obj.getParent()
							.getHandle());
			handle = new MtacE1CardHandle(shHandle, groupId, obj
					.getSlotId());
		} else {
			// Other dialog types use the selection's own handle, which must be a MtacE1CardHandle.
			handle = (MtacE1CardHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}
	
	/**
	 * @return The part of key ID of this dialog title
	 */
	@Override
	protected String getDialogTitleKey() {
		// The key's capitalisation differs from the class name, so change it only together with
		// the title key it looks up.
		return "MTACE1CardDialogTitle";
	}
	
	/**
	* This method create a data object with handle
	* 
	*/
	@Override
	protected  BaseData createDataObject(){
		// The cast holds because createHandle returns only MtacE1CardHandle objects.
		return new CSMtacE1CardData((MtacE1CardHandle)createHandle());
	}
    
	
	public static void main(String[] args) {
		new CZSMtacE1CardConfigDialog(null, new JFrame(), 0);
	}
}

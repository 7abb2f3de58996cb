package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MtacEnhE1CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMtacEnhE1CardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

/**
 * This class is a dialog to contain a panel for configuring the
 * mSlot data
 *
 */
public class CZSMtacEnhE1CardConfigDialog extends CZSCardConfigDialog{


	/**
	 * @param context 
	 * @param owner 
	 * @param type 
	 */
	public CZSMtacEnhE1CardConfigDialog(CZFWContext context, JFrame owner, int type) {
		super(context, owner, type);
	}
	
	/**
	 * @return The fake data file for test.
	 */
	@Override
	public BaseData createFakeData() {
		return new CSMtacEnhE1CardData();
	}
	

	/**
	 * @return The data handle of the currently selected card object.
	 */
	@Override
	protected BaseHandle createHandle(){
		// Every branch assigns the handle before it is returned.
		MtacEnhE1CardHandle handle = null;
		// dialog type 1: build a new handle from the selected slot's shelf
		if (dialogType == CZFWBaseDialog.ADD) {
			// For type 1, the first selection must be a CZFWCard whose parent handle is a
			// DeviceHandle.
			final CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// The shelf handle is built from the parent's group ID and a fixed shelf number of 1.
			final ShelfHandle shHandle = new ShelfHandle(groupId,
					1, (DeviceHandle) obj.getParent()
							.getHandle());
			handle = new MtacEnhE1CardHandle(shHandle, groupId, obj
					.getSlotId());
		} else {
			// Any other type reads the selection's existing handle, which must be a
			// MtacEnhE1CardHandle.
			handle = (MtacEnhE1CardHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}
	
	/**
	 * @return The part of key ID of this dialog title
	 */
	@Override
	protected String getDialogTitleKey() {
		// Part of the title's key ID; renaming it breaks the title lookup.
		return "MtacEnhE1CardDialogTitle";
	}
	
	/**
	* This method create a data object with handle
	* 
	*/
	@Override
	protected  BaseData createDataObject(){
		// The cast matches the only handle type createHandle produces.
		return new CSMtacEnhE1CardData((MtacEnhE1CardHandle)createHandle());
	}
    

	public static void main(String[] args) {
		new CZSMtacEnhE1CardConfigDialog(null, new JFrame(), 0);
	}

}

package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MtacFcE1CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMtacFcE1CardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

/**
 * This class is a dialog to contain a panel for configuring the
 * mSlot data.
 * 
 */
public class CZSMtacFcE1CardConfigDialog extends CZSCardConfigDialog {
	
	/**
	 * Constructor
	 * @param context
	 * @param owner
	 * @param type
	 */
	public CZSMtacFcE1CardConfigDialog(CZFWContext context, JFrame owner, int type) {
		super(context, owner, type);
	}
	 
	/**
	 * @return The fake data file for test.
	 */
	@Override
	public BaseData createFakeData() {
		return new CSMtacFcE1CardData();
	}
	
	/**
	* This method create a data object with handle
	* 
	*/
	@Override
	protected  BaseData createDataObject(){
		// The cast is sound because createHandle returns only MtacFcE1CardHandle objects.
		return new CSMtacFcE1CardData((MtacFcE1CardHandle)createHandle());
	}
	
	
	/**
	 * @return The data handle of the currently selected card object.
	 */
	@Override
	protected BaseHandle createHandle(){
		// Each branch sets the handle before it is returned.
		MtacFcE1CardHandle handle = null;
		// dialog type 1: build a new handle from the selected slot's shelf
		if (dialogType == CZFWBaseDialog.ADD) {
			// With type 1, the first selection must be a CZFWCard whose parent handle is a
			// DeviceHandle.
			final CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// The shelf handle joins the parent's group ID with a fixed shelf number of 1.
			final ShelfHandle shHandle = new ShelfHandle(groupId,
					1, (DeviceHandle) obj.getParent()
							.getHandle());
			handle = new MtacFcE1CardHandle(shHandle, groupId, obj
					.getSlotId());
		} else {
			// Other types take the selection's stored handle, which must be a MtacFcE1CardHandle.
			handle = (MtacFcE1CardHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}
	
	/**
	 * The part of key ID of this dialog title
	 * @return The part of key ID of this dialog title
	 */
	@Override
	protected String getDialogTitleKey() {
		// The key's capitalisation differs from the class name, so change it only together with
		// the title key it looks up.
		return "MTACFcE1CardDialogTitle";
	}
	

}

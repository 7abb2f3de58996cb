package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.Vdsl2CardHandle;
import com.dorvovan.zms.cs.CsData.CSVdsl2CardData;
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
public class CZSMalcVdsl2CardConfigDialog extends CZSCardConfigDialog {
	/**
	 * Constructer
	 * @param context 
	 * @param owner 
	 * @param type 
	 */
	public CZSMalcVdsl2CardConfigDialog(CZFWContext context, JFrame owner, int type) {
		super(context, owner, type);
	}

	/**
	 * @return The fake data file for test.
	 */
	@Override
	public BaseData createFakeData() {
		return new CSVdsl2CardData();
	}
	
	/**
	 * @return The data handle of the currently selected card object.
	 */
	@Override
	protected BaseHandle createHandle(){
		// Both branches assign this handle, so no null is returned here.
		Vdsl2CardHandle handle = null;
		// dialog type 1: build a new handle from the selected slot's shelf
		if (dialogType == CZFWBaseDialog.ADD) {
			// Type 1 needs the first selection to be a CZFWCard with a DeviceHandle parent, or the
			// casts throw.
			final CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// The shelf handle uses the parent's group ID and a fixed shelf number of 1.
			final ShelfHandle shHandle = new ShelfHandle(groupId,
					1, (DeviceHandle) obj.getParent()
							.getHandle());
			handle = new Vdsl2CardHandle(shHandle, groupId, obj
					.getSlotId());
		} else {
			// Any other type reuses the selection's handle, which must be a Vdsl2CardHandle.
			handle = (Vdsl2CardHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}
	
	/**
	 * The part of key ID of this dialog title
	 * @return String
	 */
	@Override
	protected String getDialogTitleKey() {
		// This key is part of the dialog title's key ID rather than the displayed title text.
		return "MalcVdsl2CardDialogTitle";
	}
	
	/**
	 * This method create a data object with handle
	 * 
	 */
	@Override
	protected BaseData createDataObject() {
		// The cast is sound because createHandle returns only Vdsl2CardHandle objects.
		return new CSVdsl2CardData((Vdsl2CardHandle) createHandle());
	}
	
	/**
	 * @param args
	 */
	public static void main(String[] args) {
		new CZSMalcVdsl2CardConfigDialog(null, new JFrame(), 0);
	}
	
}

package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MtacEnhT1CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMtacEnhT1CardData;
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
public class CZSMtacEnhT1CardConfigDialog extends CZSCardConfigDialog {
	/**
	 * Constructer
	 * @param context 
	 * @param owner 
	 * @param type 
	 */
	public CZSMtacEnhT1CardConfigDialog(CZFWContext context, JFrame owner, int type) {
		super(context, owner, type);
	}

	/**
	 * @return The fake data file for test.
	 */
	@Override
	public BaseData createFakeData() {
		return new CSMtacEnhT1CardData();
	}
	
	/*
	 * This method create a data object with handle
	 */
	@Override
	protected  BaseData createDataObject(){
		// createHandle returns only MtacEnhT1CardHandle objects, so this cast holds.
		return new CSMtacEnhT1CardData((MtacEnhT1CardHandle)createHandle());
	}
	
	/**
	 * @return The data handle of the currently selected card object.
	 */
	@Override
	protected BaseHandle createHandle(){
		// Both branches assign this, so no null is returned from here.
		MtacEnhT1CardHandle handle = null;
		// dialog type 1: build a new handle from the selected slot's shelf
		if (dialogType == CZFWBaseDialog.ADD) {
			// Type 1 expects the first selection to be a CZFWCard with a DeviceHandle parent, or
			// the casts throw.
			final CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// The shelf handle pairs the parent's group ID with a fixed shelf number of 1.
			final ShelfHandle shHandle = new ShelfHandle(groupId,
					1, (DeviceHandle) obj.getParent()
							.getHandle());
			handle = new MtacEnhT1CardHandle(shHandle, groupId, obj
					.getSlotId());
		} else {
			// Other dialog types reuse the selection's handle, which must be a
			// MtacEnhT1CardHandle.
			handle = (MtacEnhT1CardHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}
	
	/**
	 * @return The part of key ID of this dialog title
	 */
	@Override
	protected String getDialogTitleKey() {
		// Part of the title's key ID; it has to stay in step with the title key it looks up.
		return "MtacEnhT1CardDialogTitle";
	}
	
	public static void main(String[] args) {
		// Runs the dialog with no context and dialog type 0.
		new CZSMtacEnhT1CardConfigDialog(null, new JFrame(), 0);
	}
}

/*
 * Configuration dialog for an MxVdsl2Splitter600 card, supplying its data and handle types and a
 * fixed key string from getDialogTitleKey to the shared card dialog base. createHandle resolves
 * the handle from the first selected node, new for ADD and existing otherwise, and
 * createDataObject wraps it in a data object; createFakeData returns one with no handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxVdsl2Splitter600CardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxVdsl2Splitter600CardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSMxVdsl2Splitter600CardConfigDialog extends CZSCardConfigDialog {
	public CZSMxVdsl2Splitter600CardConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType);
	}

	public BaseData createFakeData() {
		return new CSMxVdsl2Splitter600CardData();
	}

	protected BaseHandle createHandle() {
		MxVdsl2Splitter600CardHandle handle = null;
		// ADD builds the handle from the parent group id, a shelf handle with fixed value 1 and
		// the slot id; otherwise the node's handle is cast to this card type.
		if (dialogType == CZFWBaseDialog.ADD) {
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle) obj.getParent().getHandle());
			handle = new MxVdsl2Splitter600CardHandle(shHandle, groupId, obj.getSlotId());
		} else {
			handle = (MxVdsl2Splitter600CardHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}
	
	protected String getDialogTitleKey()
	{
		return "MxVdsl2Splitter600CardDialogTitle";
	}
	
	/**
	 * Used to create the data object of the appropriate type.
	 * 
	 * @return a data object of the appropriate type
	 */
	protected BaseData createDataObject()
	{
		// Calls createHandle each time, so in ADD mode each data object gets its own new handle.
		return new CSMxVdsl2Splitter600CardData((MxVdsl2Splitter600CardHandle) createHandle());
	}

	public static void main(String[] args) {
		new CZSMx24PortVdsl2CardConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}
}

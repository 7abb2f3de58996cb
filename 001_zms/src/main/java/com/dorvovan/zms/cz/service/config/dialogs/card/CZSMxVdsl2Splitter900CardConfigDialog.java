/*
 * Supplies the card-specific parts of a configuration dialog whose shared behaviour comes from
 * CZSCardConfigDialog: the data type, the handle that addresses the card, and the title resource
 * key. createDataObject wraps the handle from createHandle in a CSMxVdsl2Splitter900CardData.
 * createHandle either builds a fresh handle from the selected card's parent and slot in ADD mode,
 * or reuses the selection's own handle otherwise.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxVdsl2Splitter900CardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxVdsl2Splitter900CardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSMxVdsl2Splitter900CardConfigDialog extends CZSCardConfigDialog{
	public CZSMxVdsl2Splitter900CardConfigDialog (CZFWContext context,JFrame parent, int dialogType) {
		super(context,parent,dialogType);
	}
	
	public BaseData createFakeData() {
		return new CSMxVdsl2Splitter900CardData();
	}
	
	protected BaseHandle createHandle()
	{
		MxVdsl2Splitter900CardHandle handle = null;
		
		// Any dialogType other than ADD, such as MOD, expects the selection to already carry a
		// handle of this card type, or the cast in the else branch fails.
		if ( dialogType == CZFWBaseDialog.ADD )
		{
			// Use the Selection as the parent
			CZFWCard obj = (CZFWCard)context.getSelection(0);
			// The Selection does not have a valid Handle.
			// So we have to create the Handle for it
			// 1. We create the group Handle
			int groupId = obj.getParent().getGroupId();
			ShelfHandle shHandle = new ShelfHandle( groupId, 1, (DeviceHandle) obj.getParent().getHandle());
			// 2. Then we create the slot Handle
			handle = new MxVdsl2Splitter900CardHandle (shHandle, groupId, obj.getSlotId());
		}
		else
		{
			handle = (MxVdsl2Splitter900CardHandle)context.getSelection(0).getHandle();
		}
		return handle;
	}
	protected String getDialogTitleKey()
	{
		return "MxVdsl2Splitter900CardDialogTitle";
	}
	
	
	protected BaseData createDataObject()
	{
		// Calls createHandle anew, so in ADD mode every call builds new handle objects.
		return new CSMxVdsl2Splitter900CardData ((MxVdsl2Splitter900CardHandle)this.createHandle());
	}
	
	   public static void main(String[] args)
	   {
		   CZSMxVdsl2Splitter900CardConfigDialog dialog = new CZSMxVdsl2Splitter900CardConfigDialog(null, new JFrame(),
	         CZFWBaseDialog.MOD);
	   }
}

package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.OC3Aal5SingleModeCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSOC3Aal5SingleModeCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

/**
 * Config dialog for the OC3 AAL5 single-mode card.
 */
public class CZSOc3Aal5SingleModeCardConfigDialog extends CZSCardConfigDialog {
	public CZSOc3Aal5SingleModeCardConfigDialog (CZFWContext context,JFrame parent, int dialogType)
	{
		super(context,parent,dialogType);
	}
	
	/**
	 * Returns an empty data object with no handle.
	 */
	public BaseData createFakeData() {
		return new CSOC3Aal5SingleModeCardData();
	}
	
	protected BaseData createDataObject()
	{
		// Wraps a newly built handle; its class must match or the cast fails.
		return new CSOC3Aal5SingleModeCardData ((OC3Aal5SingleModeCardHandle)this.createHandle());
	}
	
	protected BaseHandle createHandle()
	{
		OC3Aal5SingleModeCardHandle handle = null;
		// Type 1 derives a handle from the parent group id and slot id.
		if ( dialogType == CZFWBaseDialog.ADD )
		{
			// Use the selection as the parent
			CZFWCard obj = (CZFWCard)context.getSelection(0);
			// The selection does not have a valid handle.
			// So we have to create the handle for it.
			// 1. We create the group handle.
			int groupId = obj.getParent().getGroupId();
			// Shelf handle from the group id, a fixed 1 and the parent device handle.
			ShelfHandle shHandle = new ShelfHandle( groupId, 1, (DeviceHandle) obj.getParent().getHandle());
			// 2. Then we create slot handle.
			handle = new OC3Aal5SingleModeCardHandle (shHandle, groupId, obj.getSlotId());
		}
		else			 // Use the selection as the Handle.
		{
			// Other types reuse the selection's handle of this class.
			handle = (OC3Aal5SingleModeCardHandle)context.getSelection(0).getHandle();
		}
		
		return handle;
	}

}

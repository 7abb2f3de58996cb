/*
 * Configures one card type on the shared card dialog and can ask for confirmation before a change
 * is applied. createDataObject wraps the handle that createHandle builds or reuses from the
 * context's first selection. showModifyWarnings reads the inherited data field, which must hold
 * this card's data type, and asks a yes/no question only when the wetting current value has
 * changed.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MalcGshdslBondedCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSMalcGshdslBondedCardData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSMalcGshdslBondedCardConfigDialog extends CZSCardConfigDialog 
{
	public CZSMalcGshdslBondedCardConfigDialog(CZFWContext context_, JFrame parent_, int dialogType_) 
	{
		super(context_, parent_, dialogType_);
	}
    
    public BaseData createFakeData()
    {
        // Uses the no-argument constructor, so no handle is attached.
        return new CSMalcGshdslBondedCardData();
    }

    protected BaseData createDataObject()
    {
        return new CSMalcGshdslBondedCardData((MalcGshdslBondedCardHandle)createHandle());
    }

    protected BaseHandle createHandle()
    {
        MalcGshdslBondedCardHandle handle = null;

        if (dialogType == CZFWBaseDialog.ADD)
        {
            // The first selection must be a CZFWCard. The group id and device handle come from its
            // parent, and the slot id from the card.
            CZFWCard obj = (CZFWCard)context.getSelection(0);
            int groupId = obj.getParent().getGroupId();

            // The shelf handle takes the constant 1 as its second argument.
            ShelfHandle shHandle = 
            	new ShelfHandle(groupId, 1, (DeviceHandle)obj.getParent().getHandle());

            handle = new MalcGshdslBondedCardHandle(shHandle, groupId, obj.getSlotId());
        }
        else
        {
            // Other modes reuse the existing handle, which must be a MalcGshdslBondedCardHandle.
            handle = (MalcGshdslBondedCardHandle)context.getSelection(0).getHandle();
        }
        
        return handle;
    }

	/**
	 * Returns true to proceed. It returns false only when the user answers no to the wetting
	 * current prompt.
	 */
	protected boolean showModifyWarnings() 
	{
		boolean bDoModify =  true;
        
        if(bDoModify)
        {
            /* Wetting Current */
            ZInteger wettingCurrentStatus = ((CSMalcGshdslBondedCardData)data).getWettingCurrent();
            // A null value or an unchanged value skips the prompt, and the method then returns
            // true.
            if(wettingCurrentStatus != null && wettingCurrentStatus.hasChanged())
            {
                // The user's answer becomes the result directly: yes keeps true and no gives
                // false.
                bDoModify = CZFWOptionDialog.showYesNo(this, 
                        getResourceString("WettingCurrent_Enable_Warning"));
            }
        }    
        
        return bDoModify;
	}
}

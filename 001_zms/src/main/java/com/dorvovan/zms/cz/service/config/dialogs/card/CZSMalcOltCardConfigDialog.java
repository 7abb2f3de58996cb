/*
 * Configures one card type on the shared card dialog by supplying an empty data object or one
 * bound to a card handle. The handle comes from the context's first selection: it is built new in
 * ADD mode and reused in every other mode.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MALCOltCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMALCOltCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSMalcOltCardConfigDialog extends CZSCardConfigDialog
{
    public CZSMalcOltCardConfigDialog(CZFWContext context_, JFrame parent_, int dialogType_)
    {
        super(context_, parent_, dialogType_);
    }
    
    public BaseData createFakeData()
    {
        // Has no handle; the no-argument constructor is used.
        return new CSMALCOltCardData();
    }

    protected BaseData createDataObject()
    {
        return new CSMALCOltCardData((MALCOltCardHandle)createHandle());
    }

    protected BaseHandle createHandle()
    {
        MALCOltCardHandle handle = null;

        if (dialogType == CZFWBaseDialog.ADD)
        {
            // The first selection must be a CZFWCard. Its parent provides the group id and device
            // handle, and the card provides the slot id.
            CZFWCard obj = (CZFWCard)context.getSelection(0);
            int groupId = obj.getParent().getGroupId();

            // The constant 1 is the second argument for every new shelf handle.
            ShelfHandle shHandle = 
            	new ShelfHandle(groupId, 1, (DeviceHandle)obj.getParent().getHandle());

            handle = new MALCOltCardHandle(shHandle, groupId, obj.getSlotId());
        }
        else
        {
            // Non-ADD modes reuse the selection's handle, which must be a MALCOltCardHandle.
            handle = (MALCOltCardHandle)context.getSelection(0).getHandle();
        }
        
        return handle;
    }

    public static void main(String[] args)
    {
        // Builds the dialog with a null context and dialog type 0 and keeps no reference.
        new CZSMalcOltCardConfigDialog(null, new JFrame(), 0);
    }
}

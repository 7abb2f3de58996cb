/*
 * Configures one card type on the shared card dialog by supplying an empty data object and one
 * bound to a card handle. The handle comes from the context's first selection: it is built new in
 * ADD mode and reused otherwise, so createDataObject needs a selection to be present.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.Gshdsl4Wire24PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSGshdsl4Wire24PortCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSGshdsl4wire24PortCardConfigDialog extends CZSCardConfigDialog
{
    public CZSGshdsl4wire24PortCardConfigDialog(CZFWContext context_, JFrame parent_, int dialogType_)
    {
        super(context_, parent_, dialogType_);
    }

    public BaseData createFakeData()
    {
        // Has no handle; the no-argument constructor is used.
        return new CSGshdsl4Wire24PortCardData(); 
    }

    protected BaseData createDataObject()
    {
        // Calls createHandle each time, so every call yields a fresh data object bound to the
        // current selection.
        return new CSGshdsl4Wire24PortCardData((Gshdsl4Wire24PortCardHandle)createHandle());
    }

    protected BaseHandle createHandle()
    {
        Gshdsl4Wire24PortCardHandle handle = null;

        if (dialogType == CZFWBaseDialog.ADD)
        {
            // The selection must be a CZFWCard, or the cast throws. Group id and device handle are
            // taken from its parent, and the slot id from the card itself.
            CZFWCard obj = (CZFWCard)context.getSelection(0);
            int groupId = obj.getParent().getGroupId();

            // The second shelf handle argument is the constant 1 in every ADD case.
            ShelfHandle shHandle = 
            	new ShelfHandle(groupId, 1, (DeviceHandle)obj.getParent().getHandle());

            handle = new Gshdsl4Wire24PortCardHandle(shHandle, groupId, obj.getSlotId());
        }
        else
        {
            // Outside ADD mode the existing handle is reused, and it must be a
            // Gshdsl4Wire24PortCardHandle.
            handle = (Gshdsl4Wire24PortCardHandle)context.getSelection(0).getHandle();
        }
        return handle;
    }    
    
    public static void main(String[] args)
    {
        // Constructs the dialog with a null context and type 0 and keeps no reference to it.
        new CZSGshdsl4wire24PortCardConfigDialog(null, new JFrame(), 0);
    }
}

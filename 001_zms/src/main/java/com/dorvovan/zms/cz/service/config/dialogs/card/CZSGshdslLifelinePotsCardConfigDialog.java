/*
 * Configures one card type on the shared card dialog, giving it either an empty data object or one
 * bound to a card handle. createDataObject gets that handle from createHandle, which reads the
 * context's first selection. The handle is built new in ADD mode and reused in every other mode.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GshdslLifelinePotsCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSGshdslLifelinePotsCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSGshdslLifelinePotsCardConfigDialog extends CZSCardConfigDialog
{
    public CZSGshdslLifelinePotsCardConfigDialog(CZFWContext context_, JFrame parent_, int dialogType_)
    {
        super(context_, parent_, dialogType_);
    }
    
    public BaseData createFakeData()
    {
        // Has no handle; the no-argument constructor is used.
        return new CSGshdslLifelinePotsCardData();
    }

    protected BaseData createDataObject()
    {
        // Each call invokes createHandle, so the selection is read again every time.
        return new CSGshdslLifelinePotsCardData((GshdslLifelinePotsCardHandle)createHandle());
    }

    protected BaseHandle createHandle()
    {
        GshdslLifelinePotsCardHandle handle = null;

        if (dialogType == CZFWBaseDialog.ADD)
        {
            // The first selection must be a CZFWCard. The group id and device handle come from its
            // parent, and the slot id comes from the card.
            CZFWCard obj = (CZFWCard)context.getSelection(0);
            int groupId = obj.getParent().getGroupId();

            // The second argument is fixed at 1 for every new handle.
            ShelfHandle shHandle = 
            	new ShelfHandle(groupId, 1, (DeviceHandle)obj.getParent().getHandle());

            handle = new GshdslLifelinePotsCardHandle(shHandle, groupId, obj.getSlotId());
        }
        else
        {
            // In non-ADD modes the selected object's handle must already be a
            // GshdslLifelinePotsCardHandle; otherwise the cast throws.
            handle = (GshdslLifelinePotsCardHandle)context.getSelection(0).getHandle();
        }
        return handle;
    }    

    public static void main(String[] args)
    {
        // Builds the dialog with a null context and type 0 and drops the reference.
        new CZSGshdslLifelinePotsCardConfigDialog(null, new JFrame(), 0);
    }
}

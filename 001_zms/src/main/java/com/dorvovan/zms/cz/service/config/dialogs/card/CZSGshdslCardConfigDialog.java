/*
 * Configures one card type on the shared card dialog. The base dialog gets an empty data object,
 * or a data object wrapping the handle that createHandle derives from the context's first
 * selection. That handle is new in ADD mode and reused in every other mode.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GshdslCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSGshdslCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSGshdslCardConfigDialog extends CZSCardConfigDialog
{
    public CZSGshdslCardConfigDialog(CZFWContext context_, JFrame parent_, int dialogType_)
    {
        super(context_, parent_, dialogType_);
    }

    public BaseData createFakeData()
    {
        // Built without a handle through the no-argument constructor.
        return new CSGshdslCardData();
    }

    protected BaseData createDataObject()
    {
        return new CSGshdslCardData((GshdslCardHandle)createHandle());
    }

    protected BaseHandle createHandle()
    {
        GshdslCardHandle handle = null;

        if (dialogType == CZFWBaseDialog.ADD)
        {
            // ADD mode requires the first selection to be a CZFWCard. Its parent gives the group
            // id and device handle, and the card gives the slot id.
            CZFWCard obj = (CZFWCard)context.getSelection(0);
            int groupId = obj.getParent().getGroupId();

            // The shelf handle receives the constant 1 as its second argument.
            ShelfHandle shHandle = 
            	new ShelfHandle(groupId, 1, (DeviceHandle)obj.getParent().getHandle());

            handle = new GshdslCardHandle(shHandle, groupId, obj.getSlotId());
        }
        else
        {
            // Other modes take the selection's handle as is; a handle that is not a
            // GshdslCardHandle fails the cast.
            handle = (GshdslCardHandle)context.getSelection(0).getHandle();
        }
        return handle;
    }
    
    public static void main(String[] args)
    {
        // Creates the dialog with a null context and dialog type 0; the instance is not kept.
        new CZSGshdslCardConfigDialog(null, new JFrame(), 0);
    }
}

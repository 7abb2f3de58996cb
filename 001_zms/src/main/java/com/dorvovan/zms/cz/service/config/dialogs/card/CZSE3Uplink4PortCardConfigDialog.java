/*
 * Configures one card type on top of the shared card dialog: it supplies an empty data object and
 * a data object bound to a card handle. createDataObject calls createHandle, which reads the first
 * selection from the context, so a selection must exist when the data object is built.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.E3UplinkAtm4PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSE3UplinkAtm4PortCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSE3Uplink4PortCardConfigDialog extends CZSCardConfigDialog
{
    public CZSE3Uplink4PortCardConfigDialog(CZFWContext context_, JFrame parent_, int dialogType_)
    {
        super(context_, parent_, dialogType_);
    }
    
    /**
     * Uses the no-argument constructor, so the object is not tied to any handle or selection.
     */
    public BaseData createFakeData()
    {
        return new CSE3UplinkAtm4PortCardData();
    }

    protected BaseData createDataObject()
    {
        return new CSE3UplinkAtm4PortCardData((E3UplinkAtm4PortCardHandle)createHandle());
    }

    protected BaseHandle createHandle()
    {
        E3UplinkAtm4PortCardHandle handle = null;

        if (dialogType == CZFWBaseDialog.ADD)
        {
            // In ADD mode the first selection must be a CZFWCard, or the cast throws
            // ClassCastException. Its parent gives the group id and the device handle, and the
            // card gives the slot id.
            CZFWCard obj = (CZFWCard)context.getSelection(0);
            int groupId = obj.getParent().getGroupId();

            // The shelf handle always gets the constant 1 as its second argument, whatever the
            // selection is.
            ShelfHandle shHandle = 
            	new ShelfHandle(groupId, 1, (DeviceHandle)obj.getParent().getHandle());

            handle = new E3UplinkAtm4PortCardHandle(shHandle, groupId, obj.getSlotId());
        }
        else
        {
            // In any other mode the selected object's existing handle is reused, and it must
            // already be an E3UplinkAtm4PortCardHandle or the cast throws.
            handle = (E3UplinkAtm4PortCardHandle)context.getSelection(0).getHandle();
        }
        return handle;
    }
    
    public static void main(String[] args)
    {
        // Builds the dialog with a null context and dialog type 0; nothing else is done with it.
        new CZSE3Uplink4PortCardConfigDialog(null, new JFrame(), 0);
    }
}

/*
 * Configuration dialog for a bonded ADSL POTS card, plugging its data and handle types into the
 * shared card dialog base. The handle comes from the first selected node, and createDataObject
 * wraps it in a data object; createFakeData returns one with no handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxBondedAdslPotsCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxBondedAdslPotsCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSMxBondedAdslPotsCardConfigDialog extends CZSCardConfigDialog
{
    public CZSMxBondedAdslPotsCardConfigDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, dialogType);
    }
    
    @Override
    public BaseData createFakeData()
    {
        return new CSMxBondedAdslPotsCardData();
    }
    
    @Override
    protected BaseData createDataObject()
    {
        return new CSMxBondedAdslPotsCardData((MxBondedAdslPotsCardHandle)createHandle());
    }

    @Override
    protected BaseHandle createHandle()
    {
    	MxBondedAdslPotsCardHandle handle = null;
        // ADD builds a new handle from the selected card's parent group id, a shelf handle with
        // fixed value 1 and the card's slot id; any other type reuses the node's handle, and the
        // cast throws if it is another card type.
        if (dialogType == CZFWBaseDialog.ADD)
        {
        	CZFWCard obj = (CZFWCard) context.getSelection(0);
            int groupId = obj.getParent().getGroupId();
            ShelfHandle shHandle = new ShelfHandle(groupId,1, (DeviceHandle)obj.getParent().getHandle());
            handle = new MxBondedAdslPotsCardHandle(shHandle, groupId, obj.getSlotId());
        } else
        {
            handle = (MxBondedAdslPotsCardHandle) context.getSelection(0).getHandle();
        }
        return handle;
    }
}

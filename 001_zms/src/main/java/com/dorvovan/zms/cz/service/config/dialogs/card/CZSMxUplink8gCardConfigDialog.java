/*
 * Configuration dialog for an MxUplink8g card that gives the shared card dialog base its data and
 * handle types. createDataObject wraps the handle from createHandle, which is new for ADD and the
 * first selected node's otherwise; main starts it with no context.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxUplink8gCardHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxUplink8gCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSMxUplink8gCardConfigDialog extends CZSCardConfigDialog
{
    public CZSMxUplink8gCardConfigDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, dialogType);
    }
    
    @Override
    public BaseData createFakeData()
    {
        return new CSMxUplink8gCardData();
    }
    
    @Override
    protected BaseData createDataObject()
    {
        return new CSMxUplink8gCardData((MxUplink8gCardHandle)createHandle());
    }

    @Override
    protected BaseHandle createHandle()
    {
    	MxUplink8gCardHandle handle = null;
        // ADD makes a new handle from the parent group id, a shelf handle with fixed value 1 and
        // the slot id; other types cast the node's handle to this card type.
        if (dialogType == CZFWBaseDialog.ADD)
        {
        	CZFWCard obj = (CZFWCard) context.getSelection(0);
            int groupId = obj.getParent().getGroupId();
            ShelfHandle shHandle = new ShelfHandle(groupId,1, (DeviceHandle)obj.getParent().getHandle());
            handle = new MxUplink8gCardHandle(shHandle, groupId, obj.getSlotId());
        } else
        {
            handle = (MxUplink8gCardHandle) context.getSelection(0).getHandle();
        }
        return handle;
    }

    /**
     * Standalone launch: null context, new parent frame, MOD type.
     */
    public static void main(String[] args) 
    {    
        new CZSMxUplink8gCardConfigDialog(null, new JFrame(),  CZFWBaseDialog.MOD);     
    }
}

/*
 * Configuration dialog for a bonded GSHDSL card, providing its data and handle types to the shared
 * card dialog base. The handle is built for ADD or taken from the first selected node otherwise,
 * and the data object is created around it. showModifyWarnings reads the wetting current field of
 * the dialog's inherited data and, when it has changed, asks the user to confirm, returning
 * whether to proceed.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxBondedGshdslCardHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.mxk.CSMxBondedGshdslCardData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public class CZSMxBondedGshdslCardConfigDialog extends CZSCardConfigDialog
{
    public CZSMxBondedGshdslCardConfigDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, dialogType);
    }
    
    @Override
    public BaseData createFakeData()
    {
        return new CSMxBondedGshdslCardData();
    }
    
    @Override
    protected BaseData createDataObject()
    {
        return new CSMxBondedGshdslCardData((MxBondedGshdslCardHandle)createHandle());
    }

    @Override
    protected BaseHandle createHandle()
    {
    	MxBondedGshdslCardHandle handle = null;
        // ADD makes a new handle from the parent group id, a shelf handle with fixed value 1, and
        // the slot id; otherwise the node's handle is cast to this card type.
        if (dialogType == CZFWBaseDialog.ADD)
        {
        	CZFWCard obj = (CZFWCard) context.getSelection(0);
            int groupId = obj.getParent().getGroupId();
            ShelfHandle shHandle = new ShelfHandle(groupId,1, (DeviceHandle)obj.getParent().getHandle());
            handle = new MxBondedGshdslCardHandle(shHandle, groupId, obj.getSlotId());
        } else
        {
            handle = (MxBondedGshdslCardHandle) context.getSelection(0).getHandle();
        }
        return handle;
    }
    
    
    /**
     * Asks for confirmation when the wetting current setting has changed.
     */
    protected boolean showModifyWarnings()
    {
    	boolean bDoModify = true;
    	
    	if (bDoModify)
    	{
        	// The cast assumes data came from createDataObject; a null field value skips the
        	// prompt.
        	ZInteger wettingCurrentStatus = ((CSMxBondedGshdslCardData) data).getWettingCurrent();
        	if ((wettingCurrentStatus != null) && wettingCurrentStatus.hasChanged())
        	{
        		// A No answer returns false; with no change the result stays true.
        		bDoModify = CZFWOptionDialog.showYesNo(this, getResourceString("WettingCurrent_Enable_Warning"));
        	}
    	}  
    	return bDoModify;
	}
}

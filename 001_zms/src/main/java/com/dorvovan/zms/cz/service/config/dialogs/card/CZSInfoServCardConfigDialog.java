/*
 * Configures one card type on the shared card dialog and also listens for notifications.
 * createDataObject wraps the handle that createHandle builds from the context's first selection in
 * ADD mode, or reuses from it otherwise. A notification carrying true adds a DHCP client panel and
 * then starts that panel's get request.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.InfoServCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSInfoServCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardDhcpClientResourcePanel;

import javax.swing.JFrame;

public class CZSInfoServCardConfigDialog extends CZSCardConfigDialog
    implements CZFWNotifyListener
{
    public CZSInfoServCardConfigDialog(CZFWContext context_, JFrame parent_, int dialogType_)
    {
        super(context_, parent_, dialogType_);
    }

    public BaseData createFakeData()
    {
        return new CSInfoServCardData();
    }
    
    /**
     * The argument is cast to Boolean and unboxed, so a non-Boolean throws ClassCastException and
     * null throws NullPointerException.
     */
    public void notify(Object obj)
    {
        boolean hasIp = ((Boolean)obj).booleanValue();
        
        // Only true changes the dialog. Each true notification adds one more panel, so repeated
        // notifications stack panels.
        if(hasIp == true)
        {   
        	CZSCardDhcpClientResourcePanel dhcpClientPanel = 
                new CZSCardDhcpClientResourcePanel(getDialogType(), this);
    
        	// The panel is added first and its get request is started second, so the request runs
        	// for a panel that is already in the dialog.
        	addPanelToDialog(dhcpClientPanel);
            dhcpClientPanel.makeGetRequest();
        }
    }
    
    protected BaseData createDataObject()
    {
        return new CSInfoServCardData((InfoServCardHandle)createHandle());
    }

    protected BaseHandle createHandle()
    {
        InfoServCardHandle handle = null;

        if (dialogType == CZFWBaseDialog.ADD)
        {
            // ADD mode casts the first selection to CZFWCard, taking the group id and device
            // handle from its parent and the slot id from the card.
            CZFWCard obj = (CZFWCard)context.getSelection(0);
            int groupId = obj.getParent().getGroupId();

            // The constant 1 is the shelf handle's second argument.
            ShelfHandle shHandle = 
                new ShelfHandle(groupId, 1, (DeviceHandle)obj.getParent().getHandle());

            handle = new InfoServCardHandle(shHandle, groupId, obj.getSlotId());
        }
        else
        {
            // Other modes reuse the existing handle, which must be an InfoServCardHandle.
            handle = (InfoServCardHandle)context.getSelection(0).getHandle();
        }
        
        return handle;
    }
    
    public static void main(String[] args)
    {
        // Builds the dialog with a null context and dialog type 0.
        new CZSInfoServCardConfigDialog(null, new JFrame(), 0);
    }
}

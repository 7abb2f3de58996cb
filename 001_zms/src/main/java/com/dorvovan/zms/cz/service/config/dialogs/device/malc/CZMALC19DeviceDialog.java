/*
 * Plugs the MALC19 device type into the common MALC dialog by supplying its resource bundle key,
 * its data objects and the handle the dialog edits.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.malc;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.MALC19DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.cs.CsData.CSMALC19DeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.JFrame;

public class CZMALC19DeviceDialog extends CZMALCDeviceDialog
{
    public CZMALC19DeviceDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, dialogType, "properties.malc19Device");
    }

    protected BaseData createDataObject()
    {
        // Calls createHandle each time, so in ADD mode every call wraps a newly built handle.
        return new CSMALC19DeviceData((MALC19DeviceHandle)createHandle());
    }
    /**
     * Create a fake data object of the correct type
     */
    public BaseData createFakeData() {
        return new CSMALC19DeviceData();
    }

    protected BaseHandle createHandle()
    {
        MALC19DeviceHandle handle = null;
                
        if (dialogType == CZFWBaseDialog.ADD)
        {
            // Only selection index 0 is used, and it must be a CZFWContainer whose parent handle
            // is a RegionHandle, or a ClassCastException follows.
            CZFWContainer obj = (CZFWContainer)context.getSelection(0);
                
            int groupId = CZUser.instance.getCurrentGroup();
            handle = new MALC19DeviceHandle((RegionHandle)obj.getParentHandle(), 
                                            groupId, 0);
        }
        else
        {
            // In other modes the selected object must already carry a MALC19DeviceHandle.
            handle = (MALC19DeviceHandle)context.getSelection(0).getHandle();
        }
                    
        return handle;
    }

}

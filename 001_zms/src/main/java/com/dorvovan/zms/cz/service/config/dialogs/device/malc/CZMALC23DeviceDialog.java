/*
 * Adapts the common MALC dialog to the MALC23 device type by giving it a resource bundle key, the
 * matching data classes and the handle to edit.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.malc;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.JFrame;

public class CZMALC23DeviceDialog extends CZMALCDeviceDialog  {
    public CZMALC23DeviceDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, dialogType, "properties.malc23Device");
    }

    protected BaseData createDataObject() {
        // Each call goes through createHandle, so in ADD mode a fresh handle backs every new data
        // object.
        return new CSMALC23DeviceData((MALC23DeviceHandle)createHandle());
    }
    
    /**
     * Create a fake data object of the correct type.
     */
    public BaseData createFakeData() {
        return new CSMALC23DeviceData();
    }

    protected BaseHandle createHandle() {
    	MALC23DeviceHandle handle = null;
                
    	if (dialogType == CZFWBaseDialog.ADD)
        {
            // The first selected object must be a CZFWContainer and its parent handle a
            // RegionHandle; the new handle takes the user's current group.
            CZFWContainer obj = (CZFWContainer)context.getSelection(0);
                
            int groupId = CZUser.instance.getCurrentGroup();
            handle = new MALC23DeviceHandle((RegionHandle)obj.getParentHandle(), 
                    						groupId, 0);
        }
        else
        {
            // Outside ADD mode the selected object's existing handle is cast to MALC23DeviceHandle
            // and reused.
            handle = (MALC23DeviceHandle)context.getSelection(0).getHandle();
        }
                    
        return handle;
    }
}

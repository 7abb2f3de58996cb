/*
 * Fits the MALC319 device type into the common MALC dialog by providing its resource bundle key,
 * its data classes and the handle it edits.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.malc;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.MALC319DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.cs.CsData.CSMALC319DeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.JFrame;

public class CZMALC319DeviceDialog extends CZMALCDeviceDialog  {
    public CZMALC319DeviceDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, dialogType, "properties.malc319Device");
    }

    protected BaseData createDataObject() {
        // Routed through createHandle, so in ADD mode each data object gets its own newly built
        // handle.
        return new CSMALC319DeviceData((MALC319DeviceHandle)createHandle());
    }
    
    /**
     * Create a fake data object of the correct type.
     */
    public BaseData createFakeData() {
        return new CSMALC319DeviceData();
    }

    protected BaseHandle createHandle() {
    	MALC319DeviceHandle handle = null;
                
    	if (dialogType == CZFWBaseDialog.ADD)
        {
            // Reads only the first selection, which must be a CZFWContainer with a RegionHandle
            // parent; the current group of the user goes into the new handle.
            CZFWContainer obj = (CZFWContainer)context.getSelection(0);
                
            int groupId = CZUser.instance.getCurrentGroup();
            handle = new MALC319DeviceHandle((RegionHandle)obj.getParentHandle(), 
                    						groupId, 0);
        }
        else
        {
            // For any mode other than ADD, the handle already on the selected object is reused and
            // must be a MALC319DeviceHandle.
            handle = (MALC319DeviceHandle)context.getSelection(0).getHandle();
        }
                    
        return handle;
    }
}

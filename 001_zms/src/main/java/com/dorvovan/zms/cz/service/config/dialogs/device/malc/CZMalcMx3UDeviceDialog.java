/*
 * Attaches the Mx3U device type to the MXK dialog base, which builds the panels, providing its
 * resource bundle key, its data classes and the handle it edits.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.malc;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mxk.Mx3UDeviceHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMx3UDeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.JFrame;

public class CZMalcMx3UDeviceDialog extends CZMalcMXKDeviceDialog  {
    public CZMalcMx3UDeviceDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, dialogType, "properties.malcMx3UDevice");
    }

    protected BaseData createDataObject() {
        // Each call runs createHandle, so in ADD mode a new handle is built for every data object.
        return new CSMx3UDeviceData((Mx3UDeviceHandle)createHandle());
    }
    
    /**
     * Create a fake data object of the correct type.
     */
    public BaseData createFakeData() {
        return new CSMx3UDeviceData();
    }

    protected BaseHandle createHandle() {
    	Mx3UDeviceHandle handle = null;
                
    	if (dialogType == CZFWBaseDialog.ADD)
        {
            // Reads only the first selection, which must be a CZFWContainer whose parent handle is
            // a RegionHandle; the handle takes the user's current group.
            CZFWContainer obj = (CZFWContainer)context.getSelection(0);
                
            int groupId = CZUser.instance.getCurrentGroup();
            handle = new Mx3UDeviceHandle((RegionHandle)obj.getParentHandle(), 
                    						groupId, 0);
        }
        else
        {
            // For modes other than ADD, the handle already on the selected object is reused and
            // must be an Mx3UDeviceHandle.
            handle = (Mx3UDeviceHandle)context.getSelection(0).getHandle();
        }
                    
        return handle;
    }
}

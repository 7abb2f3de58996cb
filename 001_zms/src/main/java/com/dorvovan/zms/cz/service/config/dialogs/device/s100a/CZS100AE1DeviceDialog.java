/*
 * Configuration dialog for an S100A E1 device that supplies the product-specific pieces of the
 * S100A dialog: its data and handle types and the card panel placed first in the panel hierarchy.
 * createDataObject builds its data from createHandle, so the handle chosen by dialog type decides
 * which device the transaction targets.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.s100a;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.S100AE1DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSS100AE1DeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.service.config.dialogs.device.s100a.panels.CZSS100ACardConfigInfoPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.s100a.panels.CZSS100AE1CardConfigInfoPanel;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.JFrame;

public class CZS100AE1DeviceDialog extends CZS100ADeviceDialog
{
	public CZS100AE1DeviceDialog(CZFWContext context, JFrame parent, int dialogType)
	{
		super(context, parent, dialogType, "properties.s100aE1Device");
	}
    
    /**
     * The cast holds because createHandle returns an S100AE1DeviceHandle on both of its branches.
     */
    protected BaseData createDataObject() {
        return new CSS100AE1DeviceData((S100AE1DeviceHandle)createHandle());
    }
    
    public BaseData createFakeData() {
        return new CSS100AE1DeviceData();
    }
    
    protected BaseHandle createHandle() {
        S100AE1DeviceHandle handle = null;
		
		// For an add, the selected node is a container whose parent holds the region handle; the
		// new device handle takes that region, the user's current group and 0. Otherwise the
		// selected node is the device itself and its handle is reused.
		if(dialogType == CZFWBaseDialog.ADD)
		{
			CZFWContainer obj = (CZFWContainer)context.getSelection(0);
			int groupId = CZUser.instance.getCurrentGroup();
			
			handle = new S100AE1DeviceHandle((RegionHandle)obj.getParent().getHandle(), groupId, 0);
		}
		else
			handle = (S100AE1DeviceHandle)context.getSelection(0).getHandle();
						
		return(handle);
    }
    
    /**
     * Supplies the E1 card panel that the S100A dialog adds first at the root of its hierarchy.
     */
    protected CZSS100ACardConfigInfoPanel getCardConfigInfoPanel()
    {
    	return(new CZSS100AE1CardConfigInfoPanel(getDialogType(), this));
	}
}

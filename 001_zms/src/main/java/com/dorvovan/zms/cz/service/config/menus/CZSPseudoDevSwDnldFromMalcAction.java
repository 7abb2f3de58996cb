/*
 * Menu action with the same support rules as the file download action: file download support, an
 * SLMS pseudo device type and a PAT bind port id below 47001. It opens the same dialog class under
 * its own type string. The base class's validate drives isActionSupported with newly built pseudo
 * device data, and handleAction runs only once that check has passed.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.CZSPseudoDevDnldFileFromMalcDialog;

import java.awt.event.ActionEvent;

public class CZSPseudoDevSwDnldFromMalcAction extends CZSPseudoDeviceAbstractAction
{
	public CZSPseudoDevSwDnldFromMalcAction(String name, CZSService service)
	{
		super("PseudoDevSwDnldFromMalc", name, service);
	}
	
	protected boolean isActionSupported(CSPseudoDeviceData devData)
	{
		if (devData != null)
		{
		    if( !devData.isFileDnldSupported()){
		        return false;
		    }
		    
		    if(TypeUtils.isSlmsPseudoDevice(devData.getHandle().getTypeAsString()) == true) // Note: This is 'Cheating' by not asking the device if it supports the copy
		    {
		        // Example: bind port 46999 enables the action, and 47001 disables it.
		        if(((PseudoDeviceHandle)devData.getHandle()).getPatBindPortId() < 47001 )
		        {
		            return true;  // SLMS device below the port limit supports dnld from MALC
		        }
		        else
		        {
		            return false;
		        }
		    }
			return false;
		}
		return false;
	}

	protected void handleAction(ActionEvent e)
	{
		CSPseudoDeviceData devData = getPseudoDeviceData();
        if (devData != null)
        {
        	// The only difference from the file download action is this type string, which tells
        	// the shared dialog which download to perform.
        	new CZSPseudoDevDnldFileFromMalcDialog(getContext(), getService().getFrame(), "PseudoDevSwDnldFromMalc");
        }
	}
}

/*
 * Menu action that opens the pseudo device file download dialog for the CPE on a single selected
 * physical port. The base class's validate builds fresh pseudo device data and asks
 * isActionSupported, which passes only if the device reports file download support, is an SLMS
 * pseudo device, and its PAT bind port id is below 47001.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.CZSPseudoDevDnldFileFromMalcDialog;

import java.awt.event.ActionEvent;

public class CZSPseudoDevFileDnldFromMalcAction extends CZSPseudoDeviceAbstractAction
{
	public CZSPseudoDevFileDnldFromMalcAction(String name, CZSService service)
	{
		super("PseudoDevFileDnldFromMalc", name, service);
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
		        // The cast assumes an SLMS pseudo device always has a PseudoDeviceHandle; port id
		        // 47000 passes, 47001 fails.
		        if(((PseudoDeviceHandle)devData.getHandle()).getPatBindPortId() < 47001 )
		        {
		            return true;  // SLMS device below the port limit supports dnld from MALC
		        }
		        else
		        {
		            return false;
		        }
		    }
			// Non-SLMS devices never get this action, even with file download support.
			return false;
		}
		return false;
	}

	protected void handleAction(ActionEvent e)
	{
		CSPseudoDeviceData devData = getPseudoDeviceData();
        if (devData != null)
        {
        	// A null result means no CPE key, and the base class has already shown an error.
        	new CZSPseudoDevDnldFileFromMalcDialog(getContext(), getService().getFrame(), "PseudoDevFileDnldFromMalc");
        }
	}
}

/*
 * Menu action that opens the database backup dialog for a CPE pseudo device. Support first
 * requires the device to report backup support. It is then granted to the Linux and
 * next-generation ZNID pseudo device types, or to any other type whose CPE PAT port is at least
 * 47001.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.CZSPseudoDeviceBackupDbDialog;

import java.awt.event.ActionEvent;

public class CZSPseudoDeviceBackupDbAction extends CZSPseudoDeviceAbstractAction
{
	public CZSPseudoDeviceBackupDbAction(String name, CZSService service)
	{
		super("PseudoDevBackupDb", name, service);
	}
	
	protected boolean isActionSupported(CSPseudoDeviceData devData)
	{
		if (devData != null)
		{
			if( !devData.isBackupDbSupported()){
				return false;
			}
			
			if(TypeUtils.isDorvovanLinuxPseudoDevice( devData.getHandle().getTypeAsString()) == true ){
				return true;
			}
			
			if(TypeUtils.isZnidNextGenPseudoDevice( devData.getHandle().getTypeAsString()) == true ){
				return true;
			}
			
			// This limit is the reverse of the download actions. Example: port 47001 qualifies
			// here, while 47000 does not.
			if(devData.getCpePatPort() >= 47001 )
			{
				return true;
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
        	// The dialog works from the context; the fetched data only gates whether it opens.
        	new CZSPseudoDeviceBackupDbDialog(getContext(), getService().getFrame());
        }
	}
}

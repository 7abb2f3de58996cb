/*
 * Removes an IP host built over Ethernet. Each far end IP found for the host is deleted from the
 * device and the database, and a DELETE notification is queued for it. The inherited Ethernet
 * delete then removes the near end IP. The inherited validation is replaced with an empty one, so
 * no checks run.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.handler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.IpEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * Delete Ip interface that was created by the ipHost provisioning.
 */

public class DeleteIpHostOetherHandler extends DeleteIpOetherHandler
{
	
	public void doExecute() throws CommandException, DbAccessException, NwsAccessException 
	{
		CSIpLogicalData[] farEndIps = getIpEntity().getAllFarEndIpHost();
		if (farEndIps != null && farEndIps.length > 0)
		{
			// One entity is reused by swapping in each far end record before its deletes and
			// notification.
			IpEntity farIp = new IpEntity(oper, null);			
			for (int i = 0; i < farEndIps.length; i++)
			{
				farIp.setData(farEndIps[i]);
				farIp.deleteFromDevice();
				farIp.deleteFromDB();
				oper.addNotifyEvent(farIp.getData(), ZMSRequestTypes.DELETE);
			}
		}
		
		super.doExecute();
	}
	
	public void validate() throws ValidationException
	{
	}

	

}

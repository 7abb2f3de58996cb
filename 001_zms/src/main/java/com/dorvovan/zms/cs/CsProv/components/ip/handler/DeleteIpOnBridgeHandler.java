/*
 * Deletes an IP interface that sits on a bridge, together with that bridge. The bridge record is
 * found in the database by the IP's line group, VLAN and S-tag. A full bridge delete handler is
 * run on the IP entity's transaction. Only then is the IP removed from the device and the
 * database.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.handler;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.components.bridge.handler.DeleteBridgeOetherHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.IpEntity;

/**
 * Delete an Ip interface on a bridge, together with its associated bridge.
 */

public class DeleteIpOnBridgeHandler extends DeleteIpOetherHandler
{
	public void doExecute() throws CommandException, DbAccessException, NwsAccessException
	{
		IpEntity ipEntity = getIpEntity();
		CSBridgeLogicalData bridgeData = getBridgeLogical();
		// When no bridge is found, the IP is still deleted. When the bridge delete fails, the
		// error is traced and rethrown as a CommandException, so the IP is not touched.
		if (bridgeData != null)
		{
			DeleteBridgeOetherHandler bridgeHandler = new DeleteBridgeOetherHandler(ipEntity.getTransOper(), bridgeData);
			try
			{
				bridgeHandler.execute();
			}
			catch (Exception ex)
			{
				String msg = ex + " occurred trying to delete the bridge portion of an IpOnBridge.\n"
					         + "  Bridge = " + bridgeData + "\n Ip = " + (ipEntity.getData()); 			  
				Debug.trace("ConfigService", 1, msg);
				throw new CommandException(msg, ex);
			}
		}

		// Device before database, as in the parent handler; the database delete's result becomes
		// the current data.
		ipEntity.deleteFromDevice();
		curData = ipEntity.deleteFromDB();
	}
	
	private CSBridgeLogicalData getBridgeLogical()
	{
		IpEntity ipEntity = getIpEntity();
		CSBridgeLogicalData bridgeData = null;
		// Get the bridge child
		CSIpLogicalData ipData = null;
		try 
		{ 
			ipData = (CSIpLogicalData)ipEntity.getData();
			BaseFilter filter = new BaseFilter("Bridge_Logical"); 
			
			filter.setQueryElement("lineGroupId", ipData.getLineGroupId().getCurrentValueAsString()); 
			filter.setQueryElement("vlanId", ipData.getVlanId().getCurrentValueAsString()); 
			filter.setQueryElement("bridgeIfStagId", ipData.getStagId().getCurrentValueAsString());	
			// Any exception from building the filter or from the lookup is traced and swallowed
			// here, so callers only ever see a null result.
			bridgeData = (CSBridgeLogicalData)AbstractEntity.getFromDB(ipEntity.getTransOper(), ipEntity.getDevHandle(), filter);		
		} 
		catch(Exception ex )
		{ 
			String msg = ex + " occurred trying to get the bridge portion of an IpOnBridge.\n"
		                 + "  Bridge IfIndex = " + ipData.getLowerIfIndex().getCurrentValueAsString()
				         + "\n Ip = " + (ipEntity.getData()); 			  
			Debug.trace("ConfigService", 1, msg);
		}
		
		if (bridgeData == null)
		{
			Debug.trace("ConfigService", 1, "Unable to find associated bridge for IpOnBridge record " + ipEntity.getData().getHandle());
		}
		return bridgeData;
	}
}

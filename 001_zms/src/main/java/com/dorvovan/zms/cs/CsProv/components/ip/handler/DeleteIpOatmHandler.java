/*
 * Deletes an IP interface carried over an ATM virtual circuit, and also the circuit when nothing
 * else uses it. doExecute removes the IP from the device and the database. createAal5Handler then
 * looks up the circuit by the IP's VPI, VCI and line group and picks a matching circuit delete
 * handler. That handler runs only if the circuit reports itself free. validate passes the current
 * aal5 and phy fields to the ATM IP validator.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.handler;

import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.VclEndPointEntity;
import com.dorvovan.zms.cs.CsProv.components.atm.handler.DeleteAal5ProxyVclHandler;
import com.dorvovan.zms.cs.CsProv.components.atm.handler.DeleteAal5VclHandler;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.LogicalInterfaceEntity;
import com.dorvovan.zms.cs.CsProv.components.ip.validator.IpOatmValidator;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class DeleteIpOatmHandler extends IpOatmHandler
{	   
	public void doExecute() throws CommandException, DbAccessException, NwsAccessException
	{
		entity.deleteFromDevice();
		entity.deleteFromDB();
		// A null aal5 leaves the circuit in place, either because no circuit was found or because,
		// on newer devices, it is shared.
		createAal5Handler();		
		if (aal5 != null && aal5.getVclForLogical().isFree())
		{
			aal5.doExecute();
		}		
	}
	
	public void validate() throws ValidationException
	{		
		new IpOatmValidator(getIpEntity(), aal5, phy).deleteValidate();
	}

	protected void createAal5Handler()	
	{
		//just lookup the data and figure out what kind of aal5 handler we want to 
		//send.
		
		//For 1.13+, if the logical link has multiple vcls on it, only the ip is removed.
		CSIpLogicalData ip = getIpEntity().getIp();
		
		if (!isDeviceVersionLessThan(ZMSDeviceVersions.VERSION_1_13))
		{			
			LogicalInterfaceEntity list[] = LogicalInterfaceEntity.findAll(oper, getIpEntity().getDevHandle(),
																		   ip.getLineGroupId().getCurrentValue(),
																		   ip.getVpi().getCurrentValue(),
																		   ip.getVci().getCurrentValue());
			// Example: two logical interfaces on the same line group, VPI and VCI give a length of
			// 2. aal5 is cleared and only the IP is deleted. With one interface, the code goes on
			// to the circuit lookup.
			if (list != null && list.length > 1)
			{				
				aal5 = null;
				return;				
			}				
		}
		
		CSVclAtmEndPointData vcl = VclEndPointEntity.loadAtmVclByVpiVci(oper, 
				                        getIpEntity().getDevHandle(), 
				                        ip.getVpi().getCurrentValue(),
				                        ip.getVci().getCurrentValue(),
				                        ip.getLgId().getCurrentValue());		
		if (vcl != null)
		{		
			// 3 is the AAL5 type
			if (vcl.getVccAalType().getCurrentValue() == 3)
			{
				aal5 = new DeleteAal5VclHandler(oper, (CSAal5VclAtmEndPointData)vcl);
			}
			else
			{
				aal5 = new DeleteAal5ProxyVclHandler(oper, (CSOtherVclAtmEndPointData)vcl);
			}			
		}
		else
		{
			aal5 = null;
		}		
	}
	
}

package com.dorvovan.zms.cs.CsProv.components.ip.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSIpHostData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.DhcpSubnetEntity;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.IpEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * Provision a dynamic positional hosts.
 */

public class DynIpHostHandler extends AddIpHostHandler
{	
	private DhcpSubnetEntity subnet;
	
	public DynIpHostHandler()
	{
		super();
	}	
	
	public DynIpHostHandler(TransactionOper oper, CSIpHostData ipf)
	{
		super(oper, ipf);
	}   	   
	
	
	protected void initEntities(CSIpHostData ipf)
	{
		this.curData = ipf;
		// A non-null near-end IP means one already exists, so only its subnet is looked up.
		// Otherwise the near-end IP data and an AAL5 handler are created.
		if (ipf.getNearEndIp() != null)
		{
			//called by add nearEndIp
			entity = new IpEntity(oper, ipf.getNearEndIp());	 
			findSubnet(ipf);			
		}
		else
		{		
			//called by add dynamic position host creates both ip and farend
			createIpEntity(ipf);			
			createAal5Handler(ipf);		
		}
	}	
	
	protected void createIpEntity(CSIpHostData ipf)
	{		
		// The subnet must be resolved before the floating IP, because the floating IP is loaded
		// from the subnet's default router.
		findSubnet(ipf);
		findFloatingIp();		
		//Floating ip behaves much like an unnumbered ip in the fact that it has to find 
		//the correct current value.
		CSIpLogicalData ip = floatingIp.createNearEndHostIpData();
		ip.setSubnetGroup(ipf.getSubnetGroup());
		ip.setMcastControlList(ipf.getMcastControlLists());
		ip.setMaxVideoStreams(ipf.getMaxVideoStreams());
		ip.setStagId(ipf.getSlanId());
		ip.setVlanId(ipf.getVlanId());
		ip.setLineGroupId(ipf.getPhysical().getLineGroupId().getCurrentValue());
		entity = new IpEntity(oper, ip);			
	}
	
	public final void validate() throws ValidationException
	{
		if (getIpHost().getNearEndIp() != null)
		{	
			//This Ip was already added so just check to see if there is enough address space	
			checkAddrSpace();
		}
		else
		{	
			//do the validation in the super classes
			super.validate();
			if (aal5 != null)
			{
				aal5.validate();  	
			}
		}
	}
	
	private void findSubnet(CSIpHostData ipf)
	{		
		//Check to see if this is called from addNearEndAndHosts or addDynamicHost
		if (ipf.getNearEndIp() != null)
		{
			//add NearEndAndHosts
			subnet = DhcpSubnetEntity.loadByDefaultRouter(oper, ipf.getDeviceHandle(),
					ipf.getNearEndIp().getAddr().getCurrentValue());
		}
		else
		{
			//add position dynamic host
			subnet = DhcpSubnetEntity.findBestFitSubnet(oper, ipf.getDeviceHandle(), ipf.getNumOfHosts(), ipf.getSubnetGroup());
		}
		
		// With no subnet the command fails here, during initialisation.
		if (subnet == null)
		{
			throw new CommandException("CS_OPER_ERROR", "could not find a subnet", ipf);
		}	
	}
	
	private void findFloatingIp()
	{
		floatingIp = subnet.loadDefRouter();
		if (floatingIp == null)
		{ 
			throw new CommandException("CS_OPER_ERROR",
				                       "missing floating IP",
				                       curData);
		}
	}
	
	private boolean hasMatchedSubnet()
	{
		return subnet != null;
	}
	
	/**
	 * if a near end ip already exists, create more ips to replace any
	 * far end ips that were deleted. 
	 */
	public void doExecute() throws CommandException, DbAccessException, NwsAccessException
	{		
		// Rollback is switched on so that a failure partway through the host loop undoes the
		// earlier additions.
		getExceptionHandler().setRollback(true);
		
		if (getIpHost().getNearEndIp() == null)
		{
			//inserting entity 
			createNearEndIp();
		}		
		CSIpLogicalData ip = null;
		
		for (int i = 0;i < getIpHost().getNumOfHosts();i++)
		{  
			ip = getIpEntity().createFarEndHostIpData("0.0.0.0");
			ip.setSubnetGroup(getIpHost().getSubnetGroup());						
			addFarEndIp(ip);
		}   
	}	

	/**
	 * confirms that we have enough addresses available for this host.
	 * @throws ValidationException
	 */
	public void checkAddrSpace() throws ValidationException 
	{   
		// Fails when the free addresses are fewer than the hosts asked for, for example 3 free
		// against 4 requested. Equal counts pass.
		if (subnet
				.getNumOfAvailableAddrs() < getIpHost().getNumOfHosts())
		{
			throw new ValidationException ("CS_NO_ENOUGH_ADDR");
		}
		
		
	}	
	
}

/*
 * Dynamic Ethernet IP host handling for GPON ports, where the physical entity is built as a GPON
 * one. The near end IP is stacked on that port's line group entity. It takes the port's ifIndex
 * and the host's VLAN, S-tag and SSP, and gets a derived name before it is stored and pushed.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.handler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSIpHostData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.IpEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.GponPhyEntity;

public class DynIpHostOnGponHandler extends DynIpHostOetherHandler
{
	public DynIpHostOnGponHandler(TransactionOper oper, CSIpHostData ipf)
	{
		super(oper, ipf);
	}
	
	protected void createPhyEntity(CSPhysicalData phyData)
	{
		phy = new GponPhyEntity(oper, phyData);
		
	}
	
	protected void createNearEndIp()
	{     
		/// Add the near end IP
		IpEntity nearEndIp = getIpEntity();
		
		
		nearEndIp.stackBind(phy.getLgEntity());
		
		nearEndIp.getIp().setLowerIfIndex(phy.getPhyData().getIfIndex().getCurrentValue());
		nearEndIp.getIp().setVlanId(((CSIpHostData)curData).getVlanId());
		nearEndIp.getIp().setStagId(((CSIpHostData)curData).getSlanId());
		nearEndIp.getIp().setSSP(((CSIpHostData)curData).getSSP());
		
		
		String name = phy.getPhyData().getName().getCurrentValue();  
		
		String phyType = ((CSPhysicalData)phy.getData()).getIfTypeString();
		// Example: interface name A, type string T and VLAN 100 give A-T-100; a VLAN of 0 or less
		// leaves A-T.
		name = phy.getInterface().getName().getCurrentValue() + "-" + phyType;
		int vlanId = nearEndIp.getIp().getVlanId().getCurrentValue();

		if (vlanId > 0)
		{
			name = name + "-" + vlanId;
		}
		nearEndIp.getIp().setName(name);
		nearEndIp.setIfIndex();		
		// Added to the database before the device. The name is then applied again through
		// updateName, and an ADD event is queued.
		nearEndIp.addToDB();  
		nearEndIp.addToDevice();
		
		nearEndIp.updateName(name);  
		
		oper.addNotifyEvent(entity.getData(),  
							ZMSRequestTypes.ADD);
	}

}

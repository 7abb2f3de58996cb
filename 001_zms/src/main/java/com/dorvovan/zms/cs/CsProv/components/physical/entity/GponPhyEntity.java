/*
 * Physical entity for a GPON port whose logical interfaces are found by lower-layer ifIndex
 * instead of by line group. `listAllLogicals` queries IP logicals and then bridge logicals whose
 * `lowerIfIndex` equals this port's ifIndex. It wraps each row in an `IpEntity` or `BridgeEntity`
 * and returns them in one array.
 */
package com.dorvovan.zms.cs.CsProv.components.physical.entity;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.bridge.entity.BridgeEntity;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.LogicalInterfaceEntity;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.IpEntity;

import java.util.ArrayList;

public class GponPhyEntity extends PhyEntity
{
	public GponPhyEntity()
	{
		super();
	}
	
	public GponPhyEntity(TransactionOper oper, CSPhysicalData data)
	{
		super(oper, data);
	}
	
	public LogicalInterfaceEntity[] listAllLogicals()
	{
		BaseFilter filter = new BaseFilter("Ip_Logical");
		filter.setQueryElement("lowerIfIndex", getPhyData().getIfIndex().getCurrentValueAsString());
		BaseData[] ipList = AbstractEntity.listFromDB(transOper, getDevHandle(), filter);
		
		// The same filter is reused with only its type changed, so the `lowerIfIndex` condition
		// carries over to the bridge query.
		filter.setType("Bridge_Logical");
		BaseData[] bridgeList = AbstractEntity.listFromDB(transOper, getDevHandle(), filter);
		
		ArrayList<LogicalInterfaceEntity> logicals = new ArrayList<LogicalInterfaceEntity>();
		
		if(ipList != null)
		{
			for(int i = 0; i < ipList.length; i++)
				logicals.add(new IpEntity(transOper, (CSIpLogicalData) ipList[i]));
		}
		
		if(bridgeList != null)
		{
			for(int i = 0; i < bridgeList.length; i++)
				logicals.add(new BridgeEntity(transOper,(CSBridgeLogicalData) bridgeList[i]));
		}
		
		// IP entries come before bridge entries; when both queries find nothing the result is
		// null, not an empty array.
		if(logicals.size() == 0)
			return null;
		
		int numIf = logicals.size();
		return logicals.toArray(new LogicalInterfaceEntity[numIf]);
	}
}

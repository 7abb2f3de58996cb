/*
 * Stores an IpOnBridge proxy physical interface and links it to a line group, creating the group
 * when the LgEntity has no data. doExecute acts only when fetchIfIndex on the PhyEntity from the
 * constructor returns a positive value. Both branches add the physical record and its line group
 * entry. The only difference is that a missing group is built and saved first. No ATM logical
 * entry is touched here.
 */
package com.dorvovan.zms.cs.CsProv.components.physical.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSIpOnBridgeProxyPhysicalData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.LgEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PhyEntity;

public class IpOnBridgeProxyPhyHandler {

	TransactionOper oper = null;
	CSIpOnBridgeProxyPhysicalData data = null;
	PhyEntity phyEntity = null;
	LgEntity lgEntity = null;
	
	public IpOnBridgeProxyPhyHandler(TransactionOper oper, CSIpOnBridgeProxyPhysicalData data) {
		this.oper = oper;
		this.data = data;
		this.phyEntity = new PhyEntity(this.oper, this.data);
	}
	
	public CSIpOnBridgeProxyPhysicalData doExecute()
	throws CommandException, DbAccessException, NwsAccessException {
		
		if(this.phyEntity.fetchIfIndex() > 0) {
			int lgId = this.phyEntity.fetchLineGroupId();
			this.lgEntity = this.phyEntity.getLgEntity();
			
			if(this.lgEntity.getData() == null) {
				this.addLineGroup(lgId);
				this.addIpOnBridgeProxyPhyAndLgEntry();
			}
			else {
				this.addIpOnBridgeProxyPhyAndLgEntry();
			}
			
		}
		
		// The saved record from addToDB, or the input unchanged when no positive index was found.
		return this.data;
	}
	
	private void addLineGroup(int lgId) {
		
		CSLineGroupData lgData = new CSLineGroupData();
		
		lgData.getEntityHandle().setGroupId(this.phyEntity.getDevHandle().getGroup());
		lgData.getEntityHandle().setParentHandle(this.phyEntity.getDevHandle());
		lgData.createAllAttributes();
		lgData.setLineGroupIndex(lgId);
		this.lgEntity.setData(lgData);
		this.lgEntity.getFromDevice();
		this.lgEntity.addToDB();
	}
	
	private void addIpOnBridgeProxyPhyAndLgEntry() {
		// The group's instance key must be set before addToDB, so a new group has to be saved
		// beforehand.
		this.phyEntity.getPhyData().setLineGroupKey(
				this.lgEntity.getLgData().getInstanceKey().getCurrentValue());
		this.data = (CSIpOnBridgeProxyPhysicalData) this.phyEntity.addToDB();
		this.lgEntity.createLineGroupEntry(this.phyEntity.getPhyData());
	}
	
	
}

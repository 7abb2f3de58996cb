/*
 * Stores a Dsp proxy physical interface and links it to a line group, creating the group when the
 * LgEntity carries no data. doExecute runs only if fetchIfIndex on the PhyEntity from the
 * constructor returns a positive value. A new group is saved before the physical record, since the
 * record takes the group's instance key. Afterwards the ATM logical entry is pointed at the group
 * and saved. An existing group gets only the record and the group entry.
 */
package com.dorvovan.zms.cs.CsProv.components.physical.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSDspProxyPhysicalData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.AtmLogicalEntity;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.LgEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PhyEntity;

public class DspProxyPhyHandler {

	TransactionOper oper = null;
	CSDspProxyPhysicalData data = null;
	PhyEntity phyEntity = null;
	LgEntity lgEntity = null;
	
	public DspProxyPhyHandler(TransactionOper oper, CSDspProxyPhysicalData proxy) {
		this.oper = oper;
		this.data = proxy;
		this.phyEntity = new PhyEntity(this.oper, this.data);
	}
	
	public CSDspProxyPhysicalData doExecute()
	throws CommandException, DbAccessException, NwsAccessException {
		
		if(this.phyEntity.fetchIfIndex() > 0) {
			int lgId = this.phyEntity.fetchLineGroupId();
			this.lgEntity = this.phyEntity.getLgEntity();
			
			if(this.lgEntity.getData() == null) {
				this.addLineGroup(lgId);
				this.addDspProxyPhyAndLgEntry();
				this.updateAtmStack();
			}
			else {
				this.addDspProxyPhyAndLgEntry();
			}
			
		}
		
		// The input data is returned unchanged when the index was not positive.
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
	
	private void addDspProxyPhyAndLgEntry() {
		this.phyEntity.getPhyData().setLineGroupKey(
				this.lgEntity.getLgData().getInstanceKey().getCurrentValue());
		this.data = (CSDspProxyPhysicalData) this.phyEntity.addToDB();
		this.lgEntity.createLineGroupEntry(this.phyEntity.getPhyData());
	}

	private void updateAtmStack() {
		AtmLogicalEntity atm = this.lgEntity.getAtmEntity();
		// The ATM entity is given the line group's upper-layer interface index before it is read
		// from the device.
		int atmIfIndex = this.lgEntity.getUpLayerIfIndex();
		atm.getAtmLogical().setIfIndex(atmIfIndex);
		atm.getFromDevice();
		atm.getAtmLogical().setLineGroupId(this.lgEntity.getLgData().getLineGroupIndex().getCurrentValue());
		// Dsp proxies use their own up-layer stack fetch, unlike the Aal5 handler's
		// fetchUpLayerStack.
		atm.fetchUpLayerStackForDspProxy();
		atm.updateToDB();
	}
	
	
}

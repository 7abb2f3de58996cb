/*
 * Static IP host handler for a GPON port. It swaps in a GPON physical entity and replaces near-end
 * IP creation with a version that binds the IP to the port, sets its lower ifIndex and VLAN tags,
 * names it, and writes it to the database and then to the device.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.handler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSIpHostData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.IpEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.GponPhyEntity;

public class StaticIpHostOnGponHandler extends StaticIpHostOetherHandler {
	
	public StaticIpHostOnGponHandler(TransactionOper oper, CSIpHostData ipf) {
		super(oper, ipf);
	}

	protected void createPhyEntity(CSPhysicalData phyData) {
		phy = new GponPhyEntity(oper, phyData);
	}
	
    protected void createNearEndIp() {
	    IpEntity nearEndIp = getIpEntity();
	    nearEndIp.stackBind(phy.getLgEntity());
	    nearEndIp.getIp().setLowerIfIndex(phy.getPhyData().getIfIndex().getCurrentValue());
	    nearEndIp.getIp().setVlanId(((CSIpHostData)curData).getVlanId());
	    nearEndIp.getIp().setStagId(((CSIpHostData)curData).getSlanId());
	    String name = phy.getPhyData().getName().getCurrentValue();  //copy interface name
	    String phyType = ((CSPhysicalData)phy.getData()).getIfTypeString();
	    // The name is the interface name, then the physical type, then the VLAN id when it is
	    // positive. For example, interface 1-1-1 of type T with VLAN 100 gives 1-1-1-T-100, and
	    // with VLAN 0 it gives 1-1-1-T.
	    name = phy.getInterface().getName().getCurrentValue() + "-" + phyType;
	    int vlanId = nearEndIp.getIp().getVlanId().getCurrentValue();
	    if(vlanId > 0) {
	    	name += "-" + vlanId;
	    }
	    nearEndIp.getIp().setName(name);
	    nearEndIp.setIfIndex();
	    nearEndIp.addToDB();
	    nearEndIp.addToDevice();
	    nearEndIp.updateName(name);
	    // The add notification is queued only after the database and device writes have returned
	    // without error.
	    oper.addNotifyEvent(entity.getData(), ZMSRequestTypes.ADD);
  }
}

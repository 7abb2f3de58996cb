/*
 * Base class for host-style IP adds over an ATM AAL5 path. A subclass builds the entities in
 * initEntities, which is reached through either the protected constructor or init; both set oper
 * first. createNearEndIp provisions the local IP over the AAL5 VCL. addFarEndIp provisions a
 * far-end IP named after the host entity. floatingIp and farIp persist across calls, and
 * hasMatchedFloating only reports whether a floating IP was recorded.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.handler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpHostData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.atm.handler.DefaultAal5VclHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.IpEntity;

public abstract class AddIpHostHandler extends AddIpOatmHandler {
	// created floating IP that matched given far IP
	protected IpEntity floatingIp;
	// created far end IP
	protected IpEntity farIp;

	public AddIpHostHandler() {

	}

	protected AddIpHostHandler(TransactionOper oper, CSIpHostData ipf) {
		this.oper = oper;
		initEntities(ipf);
	}

	@Override
	public void init(TransactionOper oper, CSEntityData data) {
		this.oper = oper;
		initEntities((CSIpHostData) data);
	}

	protected abstract void initEntities(CSIpHostData data);

	protected boolean hasMatchedFloating() {
		return floatingIp != null;
	}

	/**
	 * Create near end IP.
	 */
	protected void createNearEndIp() {
		// If an AAL5 handler exists, it is executed and the IP is stacked on its VCL. Otherwise a
		// default handler is built from the IP data, and it supplies the base name used below.
		if (aal5 != null) {
			aal5.doExecute();
			getIpEntity().stackBind(aal5.getVclForLogical());
		} else {
			aal5 = new DefaultAal5VclHandler(oper, getIpEntity().getIp());
		}

		// create near end IP
		IpEntity nearEndIp = getIpEntity();

		nearEndIp.getIp().setVlanId(
				((CSIpHostData) curData).getVlanId());
		nearEndIp.getIp().setStagId(
				((CSIpHostData) curData).getSlanId());
		nearEndIp.getIp().setSSP(((CSIpHostData) curData).getSSP());

		int vlanId = nearEndIp.getIp().getVlanId().getCurrentValue();
		String name = null;
		// Example: a base name "b" with VLAN 100 gives "b-100". A VLAN of zero or less leaves the
		// base name unchanged.
		if (vlanId > 0) {
			name = new StringBuffer().append(aal5.getLogicalBaseName())
					.append("-").append(vlanId).toString();
		} else {
			name = aal5.getLogicalBaseName();
		}
		nearEndIp.getIp().setName(name);

		nearEndIp.setIfIndex();
		nearEndIp.addToDB();
		nearEndIp.addToDevice();
		nearEndIp.updateName(name);

		// notify the IP
		oper.addNotifyEvent(entity.getData(), ZMSRequestTypes.ADD);
	}

	/**
	 * Adds far IP to the transaction
	 */
	protected void addFarEndIp(CSIpLogicalData ip) {
		ip.setVlanId(((CSIpHostData) curData).getVlanId());
		ip.setStagId(((CSIpHostData) curData).getSlanId());

		// farIp is kept across calls, so a later call replaces its data instead of creating a new
		// entity.
		if (farIp == null) {
			farIp = new IpEntity(oper, ip);
		} else {
			farIp.setData(ip);
		}

		farIp.setIfIndex();
		farIp.addToDB();
		farIp.addToDevice();

		String name = new StringBuffer().append(
				entity.getData().getName().getCurrentValue()).append("-")
				.append(farIp.getIp().getIfIndex().getCurrentValue())
				.toString();
		farIp.updateName(name);
		oper.addNotifyEvent(ip, ZMSRequestTypes.ADD);
	}

	protected CSIpHostData getIpHost() {
		return (CSIpHostData) curData;
	}

	protected void setNameAndGroupForFarEndIp() {
		String name = null;
		// The name is the host name, then the VLAN when it is positive, then the ifIndex. For
		// example, host "h1" with VLAN 10 and ifIndex 5 gives "h1-10-5", and with VLAN 0 it gives
		// "h1-5".
		if (farIp.getIp().getVlanId().getCurrentValue() > 0) {
			name = new StringBuffer().append(
					entity.getData().getName().getCurrentValue()).append("-")
					.append(farIp.getIp().getVlanId().getCurrentValue())
					.append("-")
					.append(farIp.getIp().getIfIndex().getCurrentValue())
					.toString();
		} else {
			name = new StringBuffer().append(
					entity.getData().getName().getCurrentValue()).append("-")
					.append(farIp.getIp().getIfIndex().getCurrentValue())
					.toString();
		}

		farIp.getIp().setName(name);
		farIp.getIp().setSubnetGroup(getIpHost().getSubnetGroup());
	}

}

/*
 * Provisions a static IP host by reusing a floating IP on the device. initEntities either wraps
 * the host's existing near-end IP, or finds the floating IP for the host's device and address and
 * builds a near-end IP entity and an AAL5 handler from it. doExecute then creates the near-end IP
 * only when the host has none, and in both cases adds a far-end IP for the host address.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.cs.CsData.CSIpHostData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.IpEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class StaticIpHostHandler extends AddIpHostHandler {
	
	public StaticIpHostHandler() {}

	public StaticIpHostHandler(TransactionOper oper, CSIpHostData ipf) {
		super(oper, ipf);
	}

	protected void initEntities(CSIpHostData host) {
		curData = host;
		// When a near-end IP already exists, the floating IP is taken from that entity rather than
		// searched for by address.
		if(host.getNearEndIp() != null) {	
			entity = new IpEntity(oper, host.getNearEndIp(), host.getVG());
			floatingIp = getIpEntity().getMyFloating();
		}else {
			// A missing floating IP is left for createIpEntity's own check to report.
			floatingIp = IpEntity.findFloatingIp(oper, host.getDeviceHandle(), host.getAddress());
			if(floatingIp != null) {
				floatingIp.setVG(host.getVG());
				floatingIp.setCesIp(host.isCesIp());
			}
			createIpEntity(host);
			createAal5Handler(host);
		}
	}

	protected void createIpEntity(CSIpHostData ipf) {
		if(floatingIp == null) {
			throw new CommandException("CS_MISSING_FLOATING_IP_ERROR", "missing floating IP", ipf);
		}
		CSIpLogicalData ip = floatingIp.createNearEndHostIpData();
		ip.setSubnetGroup(0);
		ip.setMcastControlList(ipf.getMcastControlLists());
		ip.setMaxVideoStreams(ipf.getMaxVideoStreams());
		ip.setDhcpServerEnable(2);
		ip.setSSP(ipf.getSSP());
		entity = new IpEntity(oper, ip, ipf.getVG());
	}

	public final void validate() throws ValidationException {
	}

	public void doExecute() {
		this.getExceptionHandler().setRollback(true);
		if(getIpHost().getNearEndIp() == null) {
			createNearEndIp();
		}
		// The far-end IP is derived from the near-end entity and the host address, and uses subnet
		// group 0 like the near-end IP.
		CSIpLogicalData ip = getIpEntity().createFarEndHostIpData(getIpHost().getAddress());
		ip.setSubnetGroup(0);
		addFarEndIp(ip);
	}

}

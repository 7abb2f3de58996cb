/*
 * Provisions a static IP host on a physical port by reusing a floating IP. initEntities first
 * builds the physical entity through the overridable createPhyEntity. It then either wraps the
 * existing near-end IP, or locates the floating IP by device and address and derives a near-end IP
 * entity from it. doExecute enables rollback, creates the near-end IP only when the host lacks
 * one, and then adds a far-end IP for the host address with subnet group 0.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.cs.CsData.CSIpHostData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.IpEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PhyEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class StaticIpHostOetherHandler extends AddIpHostOetherHandler {
	
	public StaticIpHostOetherHandler() {}

	public StaticIpHostOetherHandler(TransactionOper oper, CSIpHostData ipf) {
		super(oper, ipf);
	}

	protected void initEntities(CSIpHostData host) {
		curData = host;
		// Built before the IP entity so that near-end creation in subclasses, such as the GPON
		// variant, can rely on phy being set.
		createPhyEntity(host.getPhysical());	
		if(host.getNearEndIp() != null) {	
			entity = new IpEntity(oper, host.getNearEndIp(), host.getVG());
			floatingIp = getIpEntity().getMyFloating();
		}else {
			// A null floating IP is reported by createIpEntity.
			floatingIp = IpEntity.findFloatingIp(oper, host.getDeviceHandle(), host.getAddress());
			if(floatingIp != null) {
				floatingIp.setVG(host.getVG());
				floatingIp.setCesIp(host.isCesIp());
			}
			createIpEntity(host);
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

	/**
	 * Subclasses override this to build a different physical entity type; initEntities calls it on
	 * every path.
	 */
	protected void createPhyEntity(CSPhysicalData phyData) {
		phy = new PhyEntity(oper, phyData);
	}

	public final void validate() throws ValidationException {
	}

	public void doExecute() {
		this.getExceptionHandler().setRollback(true);
		if(getIpHost().getNearEndIp() == null) {
			createNearEndIp();
		}
		
		CSIpLogicalData ip = (getIpEntity()).createFarEndHostIpData(getIpHost().getAddress());
		ip.setSubnetGroup(0);
		addFarEndIp(ip);
	}

}

/*
 * IP validator for GPON ports. It loads its physical entity by finding the GponPort_Physical
 * record on the IP's device whose ifIndex matches the IP's lower ifIndex.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.validator;

import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.IpEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.GponPhyEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PhyEntity;

public class IpOnGponValidator extends IpOetherValidator {
	public IpOnGponValidator() {
	}

	public IpOnGponValidator(IpEntity entity, PhyEntity ent) {
		super(entity, ent);
	}
	
	protected void loadPhy() {
		CSPhysicalData phyData = PhyEntity.loadPhyByIfIndex(ipEntity().getTransOper(), ipEntity().getDevHandle(), "GponPort_Physical", ipEntity().getIp().getLowerIfIndex().getCurrentValue());
		phy = new GponPhyEntity(ipEntity().getTransOper(), phyData);
	}
}

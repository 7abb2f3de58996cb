/*
 * Adds a limit of one IP per line group to the inherited add checks: the add fails if the database
 * already holds any Ip_Logical row with this IP's line group id.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.validator;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.IpEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PhyEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class IpOnBridgeValidator extends IpOetherValidator {
	public IpOnBridgeValidator() {
	}

	public IpOnBridgeValidator(IpEntity entity, PhyEntity ent) {
		super(entity, ent);
	}

	public void addValidate() throws ValidationException {
		super.addValidate();
		//There can only be 1 IP on Bridge per device
		int lineGroupId = ipEntity().getIp().getLineGroupId().getCurrentValue();
		// Queried only after the inherited checks pass, so their errors are reported first.
		BaseFilter filter = new BaseFilter("Ip_Logical");
	    filter.setQueryElement("lineGroupId", lineGroupId);
	    BaseData[] ips = entity.listFromDB(filter);
	    if (ips != null && ips.length > 0) {
	    	throw new ValidationException("There can only be one IP on Bridge interface per device and an IP on Bridge interface already exists.");
	    }
	}
}

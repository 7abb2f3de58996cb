/*
 * IP validator whose logical-interface lookup goes through the physical port. Add checks the
 * address fields and circuit availability, modify blocks address changes to the management IP, and
 * delete blocks removing the management IP.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.validator;

import com.dorvovan.zms.cs.CsProv.components.intf.entity.LogicalInterfaceEntity;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.IpEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PhyEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class IpOetherValidator extends IpValidator {
	public IpOetherValidator() {
	}

	public IpOetherValidator(IpEntity entity, PhyEntity ent) {
		super(entity, ent);
	}

	public void addValidate() throws ValidationException {
		checkAddrMaskBcast();
		checkCktIsAvail();
	}

	public void modifyValidate() throws ValidationException {
		if(isManageIp() && ipEntity().getIp().getAddr().hasChanged()) {
			throw new ValidationException("CS_MANAGE_IP_MODIFY_ERROR");
		}
	}

	public void deleteValidate() throws ValidationException {
		if(isManageIp()) {
			throw new ValidationException("CS_MANAGE_IP_DELETE_ERROR");
		}
	}
	
	protected LogicalInterfaceEntity[] getAllLogicals() {
		// Loaded on demand; subclasses override loadPhy to choose the physical entity type.
		if(phy == null) {
			loadPhy();
		}
		return phy.listAllLogicals();
	}

}

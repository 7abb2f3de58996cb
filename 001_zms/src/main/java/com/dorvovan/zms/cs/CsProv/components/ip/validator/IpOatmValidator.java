/*
 * Validates IPs carried over an ATM circuit, which may have an AAL5 handler. Add checks the
 * address fields, then the VCL ranges against the physical port, then that the circuit is AAL5
 * capable, then that the circuit is available. Modify blocks address changes to the management IP,
 * and delete blocks removing the management or default IP. getAllLogicals finds the logicals on
 * the circuit through the AAL5 handler, or without one through the port using the IP's VPI and
 * VCI.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.validator;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsProv.components.atm.handler.Aal5Handler;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.LogicalInterfaceEntity;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.IpEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PhyEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public final class IpOatmValidator extends IpValidator {
	private Aal5Handler aal5 = null;

	public IpOatmValidator() {}

	public IpOatmValidator(IpEntity entity, Aal5Handler vcl ,PhyEntity ent) {
		super(entity, ent);
		aal5 = vcl;
	}

	public void setAal5(Aal5Handler aal5) {
		this.aal5 = aal5;
	}

	public void addValidate() throws ValidationException {
		checkAddrMaskBcast();
		checkVclRanges();
		if(aal5 != null && !aal5.getVclForLogical().isAal5Capable()) {
			throw new ValidationException("CS_INVALID_CKT_ERROR");
		}
		checkCktIsAvail();
	}

	public void modifyValidate() throws ValidationException {
		if(isManageIp() && ipEntity().getIp().getAddr().hasChanged()) {
			throw new ValidationException("CS_MANAGE_IP_MODIFY_ERROR");
		}
	}

	public void deleteValidate() throws ValidationException {
		if(isManageIp() || isDefaultIp()) {
			throw new ValidationException("CS_MANAGE_IP_DELETE_ERROR");
		}
	}

	private void checkVclRanges() throws ValidationException {
		// The physical entity is loaded on demand before the range check reads its data.
		if(phy == null) {
			loadPhy();
		}
		if(aal5 != null){
			aal5.getLocalVcl().checkVclRanges(phy.getPhyData());
			}
	}

	protected LogicalInterfaceEntity[] getAllLogicals() {
		LogicalInterfaceEntity[] logicals = null;
		if(aal5 != null) {
			logicals = aal5.getVclForLogical().listAllLogicals();
		}else {
			if(phy != null) {
				IpEntity entity = ipEntity();
				if(entity != null) {
					CSEntityData data = entity.getData();
					if(data != null && data instanceof CSIpLogicalData) {
						int vpi = ((CSIpLogicalData)data).getVpi().getCurrentValue();
						int vci = ((CSIpLogicalData)data).getVci().getCurrentValue();
						logicals = phy.listAllLogicals(vpi, vci);
					}
				}
			}
		}
		return logicals;
	}

}

/*
 * Validates floating IPs. Add checks the address, mask and broadcast and rejects an address
 * already in use. Modify rejects any change to the address, mask or broadcast. Delete is refused
 * while shared near-end hosts or associated DHCP subnets still exist.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.validator;

import com.dorvovan.zms.common.utils.IpUtils;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.LogicalInterfaceEntity;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.IpEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public final class FloatingIpValidator extends IpValidator {
	public FloatingIpValidator() {}

	public FloatingIpValidator(IpEntity entity) {
		// No physical entity is passed to the parent.
		super(entity, null);
	}

	public void addValidate() throws ValidationException {
		checkAddrMaskBcast();
		if(isAddrUsed()) {
			throw new ValidationException("CS_IP_ADDRESS_ERROR");
		}
	}

	public void modifyValidate() throws ValidationException {
		if(ipEntity().getIp().getAddr().hasChanged() || ipEntity().getIp().getNetMask().hasChanged() ||
			ipEntity().getIp().getBcastAddr().hasChanged()) {
			throw new ValidationException("CS_FLOATING_IP_MODIFY_ERROR");
		}
	}

	public void deleteValidate() throws ValidationException {
		// Deletion is refused when the IP has shared near-end hosts or associated DHCP
		// subnets; either one alone blocks it.
		if(ipEntity().numberOfSharedNearEndIpHost() != 0 || ipEntity().numberOfAssociatedDhcpSubnet() != 0) {
			throw new ValidationException("CS_FLOATING_IP_DELETE_ERROR");
		}
	}

	/**
	 * An address counts as used if any IP with that address is not a near-end host. If none is
	 * found, it still counts as used when any IP has it as its destination address. Near-end host
	 * IPs sharing the address do not block the add.
	 */
	private boolean isAddrUsed() {
		boolean retValue = false;
		String addr = ipEntity().getIp().getAddr().getCurrentValue();
		CSIpLogicalData[] ips = ipEntity().listIpByAddr(addr);
		if(ips != null) {
			for(int i = 0; i < ips.length; ++i) {
				if(!IpUtils.isNearEndHost(ips[i])) {
					retValue = true;
					break;
				}
			}
		}
		
		if(!retValue) {
			ips = ipEntity().listIpByDestAddr(addr);
			retValue = (ips != null && ips.length > 0);
		}
	
		return retValue;
	}
	
	protected LogicalInterfaceEntity[] getAllLogicals() {
		return null;
	}

}

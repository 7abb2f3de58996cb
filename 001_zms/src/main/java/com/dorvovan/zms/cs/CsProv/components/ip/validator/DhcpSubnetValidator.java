/*
 * Validates the data of a DHCP subnet entity. Add and modify share doValidate, which checks in
 * order the default router against the network and mask, the lease times, and a positive address
 * count. It throws a ValidationException with a distinct key at the first failure. Add also fails
 * when loadDefRouter returns null, and delete checks nothing.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.validator;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSDHCPSubnetData;
import com.dorvovan.zms.cs.CsProv.common.AbstractValidator;
import com.dorvovan.zms.cs.CsProv.common.ProvEntity;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.DhcpSubnetEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class DhcpSubnetValidator extends AbstractValidator {
	public DhcpSubnetValidator() {}

	public DhcpSubnetValidator(DhcpSubnetEntity entity) {
		super(entity);
	}

	/**
	 * The cast makes any entity that is not a DhcpSubnetEntity fail here with a
	 * ClassCastException, not later in the typed helpers.
	 */
	public void setEntity(ProvEntity ent) {
		entity = (DhcpSubnetEntity)ent;
	}
	
	private final DhcpSubnetEntity dhcpEntity() {
		return (DhcpSubnetEntity)entity;
	}
	
	private final CSDHCPSubnetData dhcpData() {
		return (CSDHCPSubnetData)entity.getData();
	}
	
	private boolean isValidLeaseTime() {
		boolean retValue = true;
		ZInteger lease = dhcpData().getDefLeaseTime();
		ZInteger min = dhcpData().getMinLeaseTime();
		ZInteger max = dhcpData().getMaxLeaseTime();
		// Checked only when one of the three values changed, so an unchanged stored set passes as
		// is. For example, min 60, default 3600 and max 86400 passes, while a default of 30 fails.
		if(lease.hasChanged() || min.hasChanged() || max.hasChanged()) {
			retValue = min.getCurrentValue() <= lease.getCurrentValue() && lease.getCurrentValue() <= max.getCurrentValue();
		}
			
		return retValue;
	}
	
	private boolean isValidAddress() {
		boolean retValue = true;
		ZIPAddress router = dhcpData().getDefRouter();
		ZIPAddress ntwk = dhcpData().getNetwork();
		ZIPAddress mask = dhcpData().getNetmask();
		if(router.hasChanged() || ntwk.hasChanged() || mask.hasChanged()) {
			retValue = router.isValidHostOnNet(ntwk, mask);
		}
		return retValue;
	}
	
	/**
	 * A total address count of zero or less fails with the range error.
	 */
	private boolean isValidRanges() {
		return dhcpEntity().getTotNumOfAddrs() > 0;
	}
	
	private void doValidate() throws ValidationException {
		if(!isValidAddress()) {
			throw new ValidationException("CS_INVALID_SUBNET");
		}
		if(!isValidLeaseTime()) {
			throw new ValidationException("CS_INVALID_LEASE");
		}
		if(!isValidRanges()) {
			throw new ValidationException("CS_INVALID_RANGE_ERROR");
		}
	}
	
	public void addValidate() throws ValidationException {
		doValidate();
		if(dhcpEntity().loadDefRouter() == null) {
			throw new ValidationException("CS_INVALID_DEF_ROUTER");
		}
	}

	public void modifyValidate() throws ValidationException { 
		doValidate();
	}

	public void deleteValidate() throws ValidationException {
	}
}

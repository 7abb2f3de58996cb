/*
 * Adds a floating IP and then an unnumbered IP reference built from it, within the transaction
 * held in oper. Validation goes to a FloatingIpValidator wrapping the IP entity. Execution enables
 * rollback before any write.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSUnnumberedIpRefData;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.UnumIpRefEntity;
import com.dorvovan.zms.cs.CsProv.components.ip.validator.FloatingIpValidator;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * Creates a floating IP together with its unnumbered IP reference.
 */
public final class AddFloatingIpHandler extends IpHandler {
	public AddFloatingIpHandler() {

	}

	@Override
	public void validate() throws ValidationException {
		new FloatingIpValidator(getIpEntity()).addValidate();
	}

	@Override
	public void doExecute() throws CommandException, DbAccessException,
			NwsAccessException {
		getExceptionHandler().setRollback(true);

		// The floating IP must be created first, because createUnumIpRef builds the reference data
		// from this same IP entity.
		createFloatingIp();

		createUnumIpRef();
	}

	private void createFloatingIp() {
		getIpEntity().setIfIndex();
		getIpEntity().addToDB();
		getIpEntity().addToDevice();

		String ipName = ((CSIpLogicalData) getIpEntity().getData()).getName()
				.getCurrentValue();
		// A null or empty requested name skips updateName, but synchronizeName still runs in both
		// cases.
		if (ipName != null && !ipName.equals("")) {
			getIpEntity().updateName(ipName);
		}
		getIpEntity().synchronizeName();
	}

	private void createUnumIpRef() {
		CSUnnumberedIpRefData unIpData = getIpEntity().createUnumIpRefData();
		UnumIpRefEntity unIp = new UnumIpRefEntity(oper, unIpData);

		unIp.setIndex();
		unIp.addToDB();
		unIp.addToDevice();
	}
}

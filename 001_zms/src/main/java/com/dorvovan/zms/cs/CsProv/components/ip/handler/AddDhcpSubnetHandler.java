/*
 * Adds a DHCP subnet. Validation runs the shared validator's add check. Execution enables
 * rollback, then gives the subnet entity an index before writing it to the database and then to
 * the device.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public final class AddDhcpSubnetHandler extends DhcpSubnetHandler {

	@Override
	public final void validate() throws ValidationException {
		validator.addValidate();
	}

	@Override
	public void doExecute() throws CommandException, DbAccessException,
			NwsAccessException {
		getExceptionHandler().setRollback(true);

		// The index is assigned before both writes so that they use it.
		getSubnetEntity().setIndex();
		getSubnetEntity().addToDB();
		getSubnetEntity().addToDevice();
	}
}

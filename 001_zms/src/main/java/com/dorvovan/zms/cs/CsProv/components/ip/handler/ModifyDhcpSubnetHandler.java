/*
 * Handles a DHCP subnet change: validation runs the validator's modify checks, and execution
 * writes the subnet entity to the database and then to the device.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public final class ModifyDhcpSubnetHandler extends DhcpSubnetHandler {
	public void validate() throws ValidationException {
		validator.modifyValidate();
	}

	public void doExecute() throws CommandException, DbAccessException, NwsAccessException {
		// The database write comes first, so if updateToDB throws, the device is never updated.
		getSubnetEntity().updateToDB();
		getSubnetEntity().updateToDevice();
	}
}

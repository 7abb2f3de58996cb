/*
 * Handler for adding a ulc configuration. Its validation step rejects every add request with
 * CS_INVALID_DATA. Its execute step reads the entity's state from the device, writes it to the
 * database, and keeps what the database insert returns as the current data.
 */
package com.dorvovan.zms.cs.CsProv.components.ulc.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.DefaultHandler;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class AddUlcConfigHandler extends DefaultHandler {
	@Override
	public void doExecute() throws CommandException, DbAccessException,
			NwsAccessException {
		entity.getFromDevice();
		curData = entity.addToDB();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cs.CsProv.components.defaults.handler.DefaultHandler#validate()
	 */
	@Override
	public void validate() throws ValidationException {
		// Thrown on every call, whatever the entity holds, so adding a ulc configuration never
		// passes validation.
		throw new ValidationException("CS_INVALID_DATA"); 
		//not support add ulc 
	}
}

/*
 * Handler for deleting a ulc configuration that refuses the operation at both stages. Validation
 * always throws CS_INVALID_DATA, and execution always throws a CommandException that carries the
 * current data.
 */
package com.dorvovan.zms.cs.CsProv.components.ulc.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.DefaultHandler;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class DeleteUlcConfigHandler extends DefaultHandler {
	@Override
	public void doExecute() throws CommandException, DbAccessException,
			NwsAccessException {
		// The current data is passed along so that whoever handles this exception can report which
		// configuration the refused delete targeted.
		throw new CommandException("CS_OPER_ERROR", "deleting ulc-config is disallowed", curData);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cs.CsProv.components.defaults.handler.DefaultHandler#validate()
	 */
	@Override
	public void validate() throws ValidationException {
		throw new ValidationException("CS_INVALID_DATA"); 
		//not support delete ulc 
	}
}

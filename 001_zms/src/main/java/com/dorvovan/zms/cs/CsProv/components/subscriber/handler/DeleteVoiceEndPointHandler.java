/*
 * Refuses voice end point deletion: validate always throws invalid-request, and doExecute, if
 * reached, always throws a CS_OPER_ERROR CommandException carrying curData.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class DeleteVoiceEndPointHandler
		extends VoiceEndPointHandler {

	public void doExecute()
			throws CommandException, DbAccessException, NwsAccessException {
		throw new CommandException( "CS_OPER_ERROR",
				"deleting voice end point is not suport", curData );
	}

	public void validate()
			throws ValidationException {
		throw new ValidationException( "invalid-request" );
	}

}

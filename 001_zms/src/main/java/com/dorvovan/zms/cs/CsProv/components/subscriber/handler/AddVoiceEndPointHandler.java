/*
 * Adds one end point under an existing voice connection. validate checks that the parent
 * connection has data and accepts the end point. doExecute sets the end point index from the
 * parent before the database write and the device update.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.VoiceConnEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class AddVoiceEndPointHandler
		extends VoiceEndPointHandler {
	public void doExecute()
			throws CommandException, DbAccessException, NwsAccessException {
		VoiceConnEntity voice = ( VoiceConnEntity ) entity.getParent();
		voice.setEndPointIndex( ( CSEndPointData ) entity.getData() );

		entity.addToDB();
		entity.updateToDevice();
	}

	public void validate()
			throws ValidationException {
		VoiceConnEntity voice = null;
		// A CommandException from loading the parent or checking the end point becomes a
		// ValidationException with the same error name.
		try {
			voice = ( VoiceConnEntity ) entity.getParent();
			if ( voice.getData() == null )
				throw new ValidationException( "CS_INVALID_DATA" );

			if ( !voice
				.isValidEndPoint( ( CSEndPointData ) entity.getData() ) )
				throw new ValidationException( "CS_INVALID_DATA" );

		}
		catch ( CommandException cmdExp ) {
			throw new ValidationException( cmdExp.getErrorName() );
		}
	}
}

/*
 * Database-only add of a voice connection: the ids are set, the connection record is written and
 * notified, and then each non-null end point is written to the database with no device call.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.handler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.VoiceEndPointEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class DsAddVoiceConnHandler
		extends VoiceConnHandler {

	public final void validate()
			throws ValidationException {}

	public void doExecute()
			throws CommandException, DbAccessException {
		getVoiceEntity().setSubIdAndLgId();
		curData = ( CSSubVoiceConnData ) getVoiceEntity().addToDB();
		oper.addNotifyEvent( curData, ZMSRequestTypes.ADD );

		addEndPoint( getVoiceEntity().getVoiceEndPointOne() );
		addEndPoint( getVoiceEntity().getVoiceEndPointTwo() );
		// The transaction is committed with notification inside doExecute itself, after both end
		// points are written.
		oper.commit( true );
	}

	private void addEndPoint( VoiceEndPointEntity ept )
			throws CommandException {
		if ( ept == null )
			return;
		ept.addToDB();
	}

}

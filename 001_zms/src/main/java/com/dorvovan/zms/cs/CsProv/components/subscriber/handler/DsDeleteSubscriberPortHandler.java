/*
 * Database-only removal of a subscriber port: validate accepts every request, and doExecute
 * deletes the port record and queues a DELETE notification with the removed data, without any
 * device call.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.handler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.SubscriberPortEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class DsDeleteSubscriberPortHandler
		extends SubPortHandler {

	public final void validate()
			throws ValidationException {

	}

	public void doExecute()
			throws CommandException, DbAccessException {

		// Unlike DeleteSubscriberPortHandler, doExecute does not remove the port's voice
		// connections before deleting the port record.
		curData = ( CSSubscriberPortData ) entity.deleteFromDB();
		oper.addNotifyEvent( curData, ZMSRequestTypes.DELETE );
	}

	private void deleteAllVoiceConns()
			throws CommandException {
		CSSubVoiceConnData[] vcs = ( ( SubscriberPortEntity ) entity )
			.getAllVoiceConns();
		DsDeleteVoiceConnHandler handler = new DsDeleteVoiceConnHandler();
		if ( vcs != null ) {
			handler.init( oper, vcs[ 0 ] );
			for ( int i = 0; i < vcs.length; i++ ) {
				handler.setData( vcs[ i ] );
				handler.doExecute();
			}
		}
	}
}

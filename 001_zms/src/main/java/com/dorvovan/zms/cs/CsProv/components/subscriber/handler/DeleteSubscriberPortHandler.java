/*
 * Deletes a subscriber port with its voice connections. Each voice connection listed for the port
 * is deleted first through a DeleteVoiceConnHandler. The port is then removed from the database
 * and device, and a DELETE notification is queued.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.handler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.SubscriberPortEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * Handler for delete subscriber port operation.
 */
public class DeleteSubscriberPortHandler
		extends SubPortHandler {

	public final void validate()
			throws ValidationException {

	}

	public void doExecute()
			throws CommandException, DbAccessException, NwsAccessException {

		this.deleteAllVoiceConns();
		curData = ( CSSubscriberPortData ) entity.deleteFromDB();
		entity.deleteFromDevice();
		oper.addNotifyEvent( curData, ZMSRequestTypes.DELETE );
	}

	/**
	 * One handler is set up once with the first record and reused through setData. Calling
	 * doExecute directly skips that handler's execute, so no commit or ESA-mode check happens per
	 * connection. A null list deletes nothing.
	 */
	private void deleteAllVoiceConns()
			throws CommandException {
		CSSubVoiceConnData[] vcs = ( ( SubscriberPortEntity ) entity )
			.getAllVoiceConns();
		DeleteVoiceConnHandler handler = new DeleteVoiceConnHandler();
		if ( vcs != null ) {
			handler.init( oper, vcs[ 0 ] );
			for ( int i = 0; i < vcs.length; i++ ) {
				handler.setData( vcs[ i ] );
				handler.doExecute();
			}
		}
	}
}

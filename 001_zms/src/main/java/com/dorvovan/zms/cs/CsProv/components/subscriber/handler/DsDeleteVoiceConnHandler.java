/*
 * Database-only counterpart of DeleteVoiceConnHandler. The voice connection record is deleted and
 * notified. Then each loaded end point's physical termination point is deleted or freed, all
 * without device calls.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.handler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.Aal2VclEntity;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.VoiceConnEntity;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.VoiceEndPointEntity;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.VoiceTermPoint;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class DsDeleteVoiceConnHandler
		extends VoiceConnHandler {
	boolean autoDelete = true; // delete physical end point or not

	public void doExecute()
			throws CommandException, DbAccessException {
		VoiceEndPointEntity[] endPoints = getVoiceEntity()
			.loadVoiceEndPoints();

		if ( endPoints[ 0 ] != null && endPoints[ 0 ].isDChannel() )
			endPoints[ 0 ].loadBChanVoiceConns();

		// curData keeps the record returned by deleteFromDB, while the notification carries
		// entity.getData().
		curData = ( CSSubVoiceConnData ) entity.deleteFromDB();
		oper.addNotifyEvent( entity.getData(), ZMSRequestTypes.DELETE );

		// autoDelete defaults to true, so termination point cleanup runs for every non-null end
		// point.
		if ( autoDelete ) {
			for ( int i = 0; i < endPoints.length; i++ ) {
				if ( endPoints[ i ] != null )
					cleanupPhyTermPoint( endPoints[ i ] );
			}
		}
	}

	// deleted at Application level, should release the b channels
	private void deleteBChannels( VoiceEndPointEntity ept ) {
		VoiceConnEntity[] voices = ept.loadBChanVoiceConns();
		for ( int i = 0; i < voices.length; i++ ) {
			voices[ i ].deleteFromDB();
			oper.addNotifyEvent( voices[ i ].getData(), ZMSRequestTypes.DELETE );
		}
	}

	/**
	 * A removable point is deleted from the database and notified. For an ATM point, its parent
	 * AAL2 VCL follows when no children remain. Otherwise the point is only made available again.
	 */
	private void cleanupPhyTermPoint( VoiceEndPointEntity ept )
			throws CommandException {
		VoiceTermPoint tp = ept.getVoiceTermPoint();
		if ( tp != null ) {
			if ( tp.isRemovable() ) {
				tp.deleteFromDB();
				oper.addNotifyEvent( tp.getData(), ZMSRequestTypes.DELETE );
				if ( tp.isAtmVoiceTermPoint() ) {
					Aal2VclEntity aal2 = ( Aal2VclEntity ) tp.getParent();
					if ( aal2.getNumofChildren() <= 0 ) {
						aal2.deleteFromDB();
						oper.addNotifyEvent( aal2.getData(), ZMSRequestTypes.DELETE );
					}
				}
			}
			else
				tp.makeAvailableForVoiceConn();
		}
	}

	public final void validate()
			throws ValidationException {}
}

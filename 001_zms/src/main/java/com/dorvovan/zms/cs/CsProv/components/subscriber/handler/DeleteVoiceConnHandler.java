/*
 * Deletes a voice connection from the database and device together with what hangs off it.
 * doExecute loads the end points and removes the B-channel connections when the first end point is
 * a D channel. It then deletes the connection and frees or deletes each end point's physical
 * termination point. execute wraps doExecute, commits the transaction and turns failures into
 * ExecutionException.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.handler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.Aal2VclEntity;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.VoiceConnEntity;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.VoiceEndPointEntity;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.VoiceTermPoint;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;
import com.dorvovan.zms.cs.CsProv.exceptions.ExecutionException;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class DeleteVoiceConnHandler
		extends VoiceConnHandler {

	/**
	 * When true, the end points' physical termination points are cleaned up after the connection
	 * is deleted.
	 */
	boolean autoDelete = true; // delete physical end point or not

	public void doExecute()
			throws CommandException, DbAccessException, NwsAccessException {
		VoiceEndPointEntity[] endPoints = getVoiceEntity()
			.loadVoiceEndPoints();

		if ( endPoints[ 0 ] != null && endPoints[ 0 ].isDChannel() )
			deleteBChannels( endPoints[ 0 ] );

		curData = ( CSSubVoiceConnData ) entity.deleteFromDB();
		entity.deleteFromDevice();
		// The notification carries entity.getData(), while curData keeps the record returned by
		// deleteFromDB.
		oper.addNotifyEvent( entity.getData(), ZMSRequestTypes.DELETE );

		if ( autoDelete ) {
			for ( int i = 0; i < endPoints.length; i++ ) {
				if ( endPoints[ i ] != null )
					cleanupPhyTermPoint( endPoints[ i ] );
			}
		}
	}

	// deleted at Application level, should release the b channels
	private void deleteBChannels( VoiceEndPointEntity ept )
			throws CommandException {
		// A null list means there are no B-channel connections; each one found is deleted from the
		// database and device and notified.
		VoiceConnEntity[] voices = ept.loadBChanVoiceConns();
		if ( voices != null ) {
			for ( int i = 0; i < voices.length; i++ ) {
				voices[ i ].deleteFromDB();
				voices[ i ].deleteFromDevice();
				oper.addNotifyEvent( voices[ i ].getData(), ZMSRequestTypes.DELETE );
			}
		}
	}

	/**
	 * A removable point is deleted and notified. If it is an ATM point, its parent AAL2 VCL is
	 * also deleted once it has no children left. A point that is not removable is only made
	 * available again for other connections.
	 */
	private void cleanupPhyTermPoint( VoiceEndPointEntity ept )
			throws CommandException {
		VoiceTermPoint tp = ept.getVoiceTermPoint();
		if ( tp != null ) {
			if ( tp.isRemovable() ) {
				tp.deleteFromDB();
				tp.deleteFromDevice();
				oper.addNotifyEvent( tp.getData(), ZMSRequestTypes.DELETE );
				if ( tp.isAtmVoiceTermPoint() ) {
					Aal2VclEntity aal2 = ( Aal2VclEntity ) tp.getParent();
					if ( aal2.getNumofChildren() <= 0 ) {
						aal2.deleteFromDB();
						aal2.deleteFromDevice();
						oper.addNotifyEvent( aal2.getData(), ZMSRequestTypes.DELETE );
					}
				}
			}
			else
				tp.makeAvailableForVoiceConn();
		}
	}

	public final CSEntityData execute()
			throws ExecutionException {
      // Notification stays on unless curData is a voice connection record whose ESA mode is
      // present and true; such a record commits with notify set to false.
      boolean notify = true;
		try {
			this.doExecute();
      CSSubVoiceConnData voiceConnData = null;
      if (curData instanceof CSSubVoiceConnData) {
        voiceConnData = (CSSubVoiceConnData)curData;
      }
      if (voiceConnData != null) {
        if (voiceConnData.getEsaMode() != null) {
          if (voiceConnData.getEsaMode().getCurrentValue()) notify = false;
        }
      }
			oper.commit( notify );
		}
		catch ( DbAccessException dbExp ) {
			throw new ExecutionException( getExceptionHandler().handle( dbExp ),
					curData );
		}
		catch ( NwsAccessException nwsExp ) {
			throw new ExecutionException( getExceptionHandler()
				.handle( nwsExp ), curData );
		}
		catch ( CommandException cmdExp ) {
			throw new ExecutionException( getExceptionHandler()
				.handle( cmdExp ), curData );
		}
		catch ( Exception exp ) {
			// Any other exception still commits with the computed notify flag, then prints the
			// stack and is reported as CS_OPER_ERROR with curData.
			oper.commit( notify );
			DefaultExpHandler.printStack( exp );
			throw new ExecutionException( "CS_OPER_ERROR", curData );
		}
		return entity.getData();
	}

	public final void validate()
			throws ValidationException {}
}

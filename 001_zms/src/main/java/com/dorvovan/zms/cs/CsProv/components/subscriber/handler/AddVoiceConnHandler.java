/*
 * Adds a voice connection to the database and device. validate rejects an entity already marked
 * enabled. doExecute fills in indexes and ids, adds the termination point for connection types 3
 * and 10, then the connection, then both end points, and queues an ADD notification.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.handler;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.VoiceConnEntity;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.VoiceEndPointEntity;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.VoiceTermPoint;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class AddVoiceConnHandler
		extends VoiceConnHandler {

	public final void validate()
			throws ValidationException {
		if ( ( getVoiceEntity().isEnabled() ) ) {
			Debug.trace( "ConfigService", 1,
					"Voice's admin status is enabled" );
			throw new ValidationException( "CS_INVALID_DATA" );
		}
	}

	public void doExecute()
			throws CommandException, DbAccessException, NwsAccessException {
		VoiceConnEntity voice = getVoiceEntity();
		voice.loadVoiceConnIndex();
		voice.loadEndPoindIndex();
		voice.setSubIdAndLgId();

		// Read once, before setAdminStatus below changes the status, so both later checks use the
		// state the request came with.
		boolean isEnabled = voice.isEnabled();
		int connectionType = ( ( CSSubVoiceConnData ) voice.getData() )
			.getConnectionType()
			.getCurrentValue();
		// these connection types carry a physical termination point on end point two
		if ( connectionType == 3
		     || connectionType == 10 ) {
			VoiceTermPoint termPoint = voice.getVoiceEndPointTwo()
				.getVoiceTermPoint();
			// A missing termination point is skipped rather than treated as an error.
			if ( termPoint != null ) {
				termPoint.addToDB();
				termPoint.addToDevice();
			}
		}
		curData = ( CSSubVoiceConnData ) entity.addToDB();

		if ( isEnabled ) {
			// For an enabled connection the admin status is set to 2 before the device add, and
			// updateAdminStatus(1) follows only after both end points are on the device.
			voice.getVoiceConn().setAdminStatus( 2 );
		}

		entity.addToDevice();

		// should add the endPoint into device
		addEndPoint( voice.getVoiceEndPointOne() );
		addEndPoint( voice.getVoiceEndPointTwo() );

		if ( isEnabled ) {
			voice.updateAdminStatus( 1 );
		}
		oper.addNotifyEvent( curData, ZMSRequestTypes.ADD );
	}

	/**
	 * A null end point is skipped; otherwise it is written to the database first, then to the
	 * device.
	 */
	private void addEndPoint( VoiceEndPointEntity ept )
			throws CommandException {
		if ( ept == null )
			return;
		ept.addToDB();
		ept.addToDevice();
	}

}

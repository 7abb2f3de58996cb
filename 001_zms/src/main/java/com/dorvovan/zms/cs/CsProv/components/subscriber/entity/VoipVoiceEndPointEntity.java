/*
 * Voice-voip end point that acts as its own physical termination point: createVoiceTermPoint
 * returns the entity itself. Because updateVoiceTermPoint returns false, the inherited
 * getVoiceTermPoint never lists from the database and only returns what setVoiceTermPoint stored,
 * possibly null. It reports neither B nor D channel and gives no B-channel filter, so
 * loadBChanVoiceConns returns null. Availability changes do nothing and isRemovable is false, so
 * voice-connection cleanup only calls the empty makeAvailableForVoiceConn.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;

/**
 * Voice-voip end point, which is its own physical voice termination point
 */
public class VoipVoiceEndPointEntity
		extends VoiceEndPointEntity
		implements VoiceTermPoint {

	public VoipVoiceEndPointEntity() {
		super();
	}

	public VoipVoiceEndPointEntity( TransactionOper oper,
			CSSubVoiceVoipEndPointData data ) {
		super( oper, data );
	}

	@Override
	public boolean isBChannel() {
		return false;
	}

	@Override
	public boolean isDChannel() {
		return false;
	}

	@Override
	public CustomQueryFilter getFilterForBChanVoice() {
		return null;
	}

	private CSSubVoiceVoipEndPointData getVoipEndPoint() {
		return ( CSSubVoiceVoipEndPointData ) data;
	}

	@Override
	protected BaseFilter getFilterForVoiceTermPoint() {
		// Matches the SubVoiceVoip_EndPoint record by this end point's current endPointIndex
		// value.
		BaseFilter filter = new BaseFilter( "SubVoiceVoip_EndPoint" );
		filter.setQueryElement( "endPointIndex", getVoipEndPoint()
				.getEndPointIndex().getCurrentValueAsString() );
		return filter;
	}

	@Override
	protected boolean updateVoiceTermPoint() {
		return false;
	}

	@Override
	public VoiceTermPoint createVoiceTermPoint( CSEntityData vtp ) {
		return this;
	}

	/**
	 * IP is available for all the voice connections
	 */
	@Override
	public int isAvailableForVoiceConn() {
		return 2;
	}

	public void makeAvailableForVoiceConn() {}

	public void makeUnAvailableForVoiceConn() {}

	public boolean isAtmVoiceTermPoint() {
		return false;
	}

	public boolean isRemovable() {
		return false;
	}
}

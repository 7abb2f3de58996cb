package com.dorvovan.zms.cs.CsProv.components.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceDsOneEndPointData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;

/**
 * Voice endpoint that is its own termination point, so no separate physical entity is ever created
 * for it.
 */
public class DsOneVoiceEndPointEntity extends VoiceEndPointEntity implements VoiceTermPoint {

	/**
	 * Constructor for DsOneVoiceEndPointEntity.
	 */
	public DsOneVoiceEndPointEntity() {
		super();
	}

	/**
	 * Constructor for DsOneVoiceEndPointEntity.
	 * @param oper
	 * @param data
	 */
	public DsOneVoiceEndPointEntity(TransactionOper oper, CSSubVoiceDsOneEndPointData data) {
		super(oper, data);
	}

	public boolean isBChannel() {
		//cannot be used by B channel
		return false;
	}

	public boolean isDChannel() {
		//cannot be used by D channel
		return false;
	}

	public CustomQueryFilter getFilterForBChanVoice() {
		//cannot be used by B channel
		return null;
	}

	/**
	 * getDsOneEndPoint
	 * 
	 * @return 
	 */
	private CSSubVoiceDsOneEndPointData getDsOneEndPoint() {
		return (CSSubVoiceDsOneEndPointData) data;
	}

	protected BaseFilter getFilterForVoiceTermPoint() {
		// The query targets this endpoint's own object type by index, since the endpoint doubles
		// as the term point.
		BaseFilter filter = new BaseFilter("SubVoiceDsOne_EndPoint");
		filter.setQueryElement("endPointIndex", getDsOneEndPoint().getEndPointIndex().getCurrentValueAsString());
		return filter;
	}

	/**
	 * The term point is this object, so there is never a different one to switch to.
	 */
	protected boolean updateVoiceTermPoint() {
		//nothing can be changed
		return false;
	}

	public VoiceTermPoint createVoiceTermPoint(CSEntityData vtp) {
		// Returns itself regardless of vtp, which is ignored.
		return this;
	}

	/**
	 * Always reports 2; the make(Un)Available calls below leave it unchanged.
	 */
	public int isAvailableForVoiceConn() {
		//Dsone is always available
		return 2;
	}

	public void makeAvailableForVoiceConn() {
	}

	public void makeUnAvailableForVoiceConn() {
	}

	public boolean isAtmVoiceTermPoint() {
		return false;
	}

	/**
	 * Never removable through the term point path, since removing it would remove the endpoint
	 * itself.
	 */
	public boolean isRemovable() {
		return false;
	}
}

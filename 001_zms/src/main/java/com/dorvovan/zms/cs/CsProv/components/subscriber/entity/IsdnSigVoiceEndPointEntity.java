package com.dorvovan.zms.cs.CsProv.components.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnSigEndPointData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;

/**
 * Signalling endpoint that acts as its own termination point.
 */
public class IsdnSigVoiceEndPointEntity extends VoiceEndPointEntity implements VoiceTermPoint {

	/**
	 * Constructor for IsdnSigVoiceEndPointEntity.
	 */
	public IsdnSigVoiceEndPointEntity() {
		super();
	}

	/**
	 * Constructor for IsdnSigVoiceEndPointEntity.
	 */
	public IsdnSigVoiceEndPointEntity(TransactionOper oper, CSSubVoiceIsdnSigEndPointData data) {
		super(oper, data);
	}

	public boolean isBChannel() {
		//cannot be used by B channel
		return false;
	}

	public boolean isDChannel() {
		//cannot be used as D channel
		return false;
	}

	public CustomQueryFilter getFilterForBChanVoice() {
		//cannot be used by B channel
		return null;
	}

	/**
	 * getIsdnSigEndPoint
	 * @return
	 */
	private CSSubVoiceIsdnSigEndPointData getIsdnSigEndPoint() {
		return (CSSubVoiceIsdnSigEndPointData) data;
	}

	protected BaseFilter getFilterForVoiceTermPoint() {
		// The query targets its own object type by endpoint index.
		BaseFilter filter = new BaseFilter("SubVoiceIsdnSig_EndPoint");
		filter.setQueryElement("endPointIndex", getIsdnSigEndPoint().getEndPointIndex().getCurrentValueAsString());
		return filter;
	}

	protected boolean updateVoiceTermPoint() {
		//never needs an update of the voice term point
		return false;
	}

	public VoiceTermPoint createVoiceTermPoint(CSEntityData vtp) {
		// Returns itself regardless of vtp, which is ignored.
		return this;
	}

	/**
	 * Always 2; the make(Un)Available calls below never change it.
	 */
	public int isAvailableForVoiceConn() {
		//always available
		return 2;
	}

	public void makeAvailableForVoiceConn() {
	}

	public void makeUnAvailableForVoiceConn() {
	}

	public boolean isAtmVoiceTermPoint() {
		return false;
	}

	public boolean isRemovable() {
		return false;
	}
}

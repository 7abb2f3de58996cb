/*
 * Describes a subscriber voice endpoint carried on an AAL2 channel, which the endpoint's data
 * identifies by line group, VPI, VCI and CID. The same four values key both the query for the ATM
 * CID that terminates the endpoint and the query for B-channel voice connections on it.
 * updateVoiceTermPoint checks those values against the term point held in the inherited phyTp
 * field, and createVoiceTermPoint wraps a fetched CID record as that term point.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.AtmCidEntity;

public class Aal2VoiceEndPointEntity extends VoiceEndPointEntity {

	public Aal2VoiceEndPointEntity() {
		super();
	}

	public Aal2VoiceEndPointEntity(TransactionOper oper, CSSubVoiceAal2EndPointData data) {
		super(oper, data);
	}

	/**
	 * Unlike the ISDN endpoint, which answers from its ISDN type, this always reports true; the
	 * term point lookup is skipped once phyTp is set.
	 */
	public boolean isBChannel() {
		//AAL2 channel can be used by C channel as well
		//loads the voice term point if not loaded yet; always usable as B channel
		if (phyTp == null) {
			getVoiceTermPoint();
		}
		return true;
	}

	public boolean isDChannel() {
		return true;
	}

	public CustomQueryFilter getFilterForBChanVoice() {
		CustomQueryFilter filter = new CustomQueryFilter("SubVoiceConn", "BChanVoiceConnByCid");
		filter.setQueryElement("lineGroupId", getAal2EndPoint().getLineGroupId().getCurrentValueAsString());
		filter.setQueryElement("vpi", getAal2EndPoint().getVPI().getCurrentValueAsString());
		filter.setQueryElement("vci", getAal2EndPoint().getVCI().getCurrentValueAsString());
		filter.setQueryElement("cid", getAal2EndPoint().getCID().getCurrentValueAsString());
		return filter;
	}

	/**
	 * getAal2EndPoint
	 * @return
	 */
	private CSSubVoiceAal2EndPointData getAal2EndPoint() {
		return (CSSubVoiceAal2EndPointData) data;
	}

	protected BaseFilter getFilterForVoiceTermPoint() {
		BaseFilter filter = new BaseFilter("ATMCid");
		filter.setQueryElement("lineGroupId", getAal2EndPoint().getLineGroupId().getCurrentValueAsString());
		filter.setQueryElement("vpi", getAal2EndPoint().getVPI().getCurrentValueAsString());
		filter.setQueryElement("vci", getAal2EndPoint().getVCI().getCurrentValueAsString());
		filter.setQueryElement("cid", getAal2EndPoint().getCID().getCurrentValueAsString());
		return filter;
	}

	/**
	 * True when no term point is held yet, or when any of line group, VPI, VCI or the CID's index
	 * differs from the endpoint's values; for example endpoint CID 5 against a held CID with index
	 * 6 gives true, while four equal values give false.
	 */
	protected boolean updateVoiceTermPoint() {
		boolean retValue = true;
		if (phyTp != null) {
			CSATMCidData cid = (CSATMCidData) phyTp.getData();
			retValue = (cid.getLineGroupId().getCurrentValue() != getAal2EndPoint().getLineGroupId().getCurrentValue())
				|| (cid.getVpi().getCurrentValue() != getAal2EndPoint().getVPI().getCurrentValue())
				|| (cid.getVci().getCurrentValue() != getAal2EndPoint().getVCI().getCurrentValue())
				|| (cid.getIndex().getCurrentValue() != getAal2EndPoint().getCID().getCurrentValue());
		}
		return retValue;
	}

	public VoiceTermPoint createVoiceTermPoint(CSEntityData vtp) {
		// The record must be CSATMCidData; any other type fails the cast with a
		// ClassCastException.
		return new AtmCidEntity(transOper, (CSATMCidData) vtp);
	}
}

/*
 * Describes a subscriber voice endpoint on an ISDN BRI line, keyed by line group, whose ISDN type
 * decides whether it acts as a B or a D channel. Both the physical term point query and the
 * B-channel voice connection query match on line group alone. setIsdn builds or refreshes the
 * endpoint from a physical record and sets phyTp directly, while updateVoiceTermPoint compares the
 * held physical record's line group with the endpoint's.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIsdnBriPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.IsdnPhyEntity;

public class IsdnVoiceEndPointEntity extends VoiceEndPointEntity {

	/**
	 * Constructor for IsdnVoiceEndPointEntity.
	 */
	public IsdnVoiceEndPointEntity() {
		super();
	}

	/**
	 * Constructor for IsdnVoiceEndPointEntity.
	 */
	public IsdnVoiceEndPointEntity(TransactionOper oper, CSSubVoiceIsdnEndPointData data) {
		super(oper, data);
	}

	/**
	 * Constructor for IsdnVoiceEndPointEntity
	 * @param oper
	 * @param data	 ISDN data to attach to this EPT	
	 */
	public IsdnVoiceEndPointEntity(TransactionOper oper, CSIsdnBriPhysicalData data) {
		// No endpoint data is passed here, so setIsdn creates and attaches a new endpoint record
		// from the physical data.
		super(oper, null);
		setIsdn(data);
	}

	public boolean isBChannel() {
		CSSubVoiceIsdnEndPointData isdn = (CSSubVoiceIsdnEndPointData) data;
		// ISDN type 2 is the B channel
		return isdn.getIsdnType().getCurrentValue() == 2;
	}

	public boolean isDChannel() {
		// ISDN type 1 is the D channel
		return getIsdnEndPoint().getIsdnType().getCurrentValue() == 1;
	}

	public CustomQueryFilter getFilterForBChanVoice() {
		// Unlike the AAL2 endpoints, which need four keys, the line group alone selects the
		// B-channel connections here.
		CustomQueryFilter filter = new CustomQueryFilter("SubVoiceConn", "BChanVoiceConnByIsdn");
		filter.setQueryElement("lineGroupId", getIsdnEndPoint().getLineGroupId().getCurrentValueAsString());
		return filter;
	}

	/**
	 * getIsdnEndPoint
	 * @return
	 */
	private CSSubVoiceIsdnEndPointData getIsdnEndPoint() {
		return (CSSubVoiceIsdnEndPointData) data;
	}

	protected BaseFilter getFilterForVoiceTermPoint() {
		BaseFilter filter = new BaseFilter("IsdnBri_Physical");
		filter.setQueryElement("lineGroupId", getIsdnEndPoint().getLineGroupId().getCurrentValueAsString());
		return filter;
	}

	/**
	 * True when phyTp is null or the line groups differ; right after setIsdn both carry the same
	 * line group, so this returns false.
	 */
	protected boolean updateVoiceTermPoint() {
		boolean retValue = true;
		if (phyTp != null) {
			CSIsdnBriPhysicalData isdn = (CSIsdnBriPhysicalData) phyTp.getData();
			retValue = (isdn.getLineGroupId().getCurrentValue() != getIsdnEndPoint().getLineGroupId().getCurrentValue());
		}
		return retValue;
	}

	public VoiceTermPoint createVoiceTermPoint(CSEntityData vtp) {
		return new IsdnPhyEntity(transOper, (CSIsdnBriPhysicalData) vtp);
	}

	/**
	 * setIsdn
	 * @param isdn	ISDN to attach to this EPT
	 */
	public void setIsdn(CSIsdnBriPhysicalData isdn) {
		CSSubVoiceIsdnEndPointData ept = null;
		// Only a missing record is created with all attributes; an existing one keeps its other
		// values and has just line group, type and channel id overwritten.
		if (data == null) {
			ept = new CSSubVoiceIsdnEndPointData();
			ept.createAllAttributes();
			setData(ept);
		} else {
			ept = (CSSubVoiceIsdnEndPointData) data;
		}
		ept.setLineGroupId(isdn.getLineGroupId().getCurrentValue());
		// attach as D channel with channel id 1
		ept.setIsdnType(1);
		ept.setIsdnChannelId(1);

		// The held term point now wraps the same physical record whose line group was just copied
		// into the endpoint.
		phyTp = new IsdnPhyEntity(transOper, isdn);
	}
}

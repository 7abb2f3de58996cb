/*
 * Describes a subscriber voice endpoint on an AAL2 ELCP channel, identified by line group, VPI,
 * VCI and port id rather than by a CID. Those four values key the ATMCid term point query and the
 * B-channel voice connection query alike. updateVoiceTermPoint checks the term point held in the
 * inherited phyTp field against them, and createVoiceTermPoint wraps a fetched ELCP record as an
 * Aal2ElcpEntity.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.cs.CsData.CSAal2ElcpData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceElcpAal2EndPtData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.Aal2ElcpEntity;

public class ElcpAal2VoiceEndPointEntity extends VoiceEndPointEntity {

	/**
	 * Constructor for ElcpAal2VoiceEndPointEntity.
	 */
	public ElcpAal2VoiceEndPointEntity() {
		super();
	}

	/**
	 * Constructor for ElcpAal2VoiceEndPointEntity.
	 */
	public ElcpAal2VoiceEndPointEntity(TransactionOper oper, CSSubVoiceElcpAal2EndPtData data) {
		super(oper, data);
	}

	/**
	 * Always reports true, whatever the data holds; the term point lookup is skipped once phyTp is
	 * set.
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
		filter.setQueryElement("lineGroupId", getElcpAal2EndPoint().getLineGroupId().getCurrentValueAsString());
		filter.setQueryElement("vpi", getElcpAal2EndPoint().getVPI().getCurrentValueAsString());
		filter.setQueryElement("vci", getElcpAal2EndPoint().getVCI().getCurrentValueAsString());
		filter.setQueryElement("portId", getElcpAal2EndPoint().getPortId().getCurrentValueAsString());
		return filter;
	}

	/**
	 * getElcpAal2EndPoint
	 * @return
	 */
	private CSSubVoiceElcpAal2EndPtData getElcpAal2EndPoint() {
		return (CSSubVoiceElcpAal2EndPtData) data;
	}

	/**
	 * Uses the ATMCid object type like the plain AAL2 endpoint, but matches on portId in place of
	 * cid.
	 */
	protected BaseFilter getFilterForVoiceTermPoint() {
		BaseFilter filter = new BaseFilter("ATMCid");
		filter.setQueryElement("lineGroupId", getElcpAal2EndPoint().getLineGroupId().getCurrentValueAsString());
		filter.setQueryElement("vpi", getElcpAal2EndPoint().getVPI().getCurrentValueAsString());
		filter.setQueryElement("vci", getElcpAal2EndPoint().getVCI().getCurrentValueAsString());
		filter.setQueryElement("portId", getElcpAal2EndPoint().getPortId().getCurrentValueAsString());
		return filter;
	}

	/**
	 * True when phyTp is null or any of the four keys differs; with equal line group, VPI and VCI
	 * but endpoint port 3 against a held port 4, the last comparison makes it true.
	 */
	protected boolean updateVoiceTermPoint() {
		boolean retValue = true;
		if (phyTp != null) {
			CSAal2ElcpData elcp = (CSAal2ElcpData) phyTp.getData();
			retValue = (elcp.getLineGroupId().getCurrentValue() != getElcpAal2EndPoint().getLineGroupId().getCurrentValue())
				|| (elcp.getVpi().getCurrentValue() != getElcpAal2EndPoint().getVPI().getCurrentValue())
				|| (elcp.getVci().getCurrentValue() != getElcpAal2EndPoint().getVCI().getCurrentValue())
				|| (elcp.getPortId().getCurrentValue() != getElcpAal2EndPoint().getPortId().getCurrentValue());
		}
		return retValue;
	}

	public VoiceTermPoint createVoiceTermPoint(CSEntityData vtp) {
		// The record must be CSAal2ElcpData; any other type fails the cast with a
		// ClassCastException.
		return new Aal2ElcpEntity(transOper, (CSAal2ElcpData) vtp);
	}
}

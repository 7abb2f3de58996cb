package com.dorvovan.zms.cs.CsProv.components.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceEbsEndPointData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PotsPhyEntity;

/**
 * Voice endpoint bound to a POTS physical record by line group id only.
 */
public class EbsVoiceEndPointEntity extends VoiceEndPointEntity {

	/**
	 * Constructor for EbsVoiceEndPointEntity.
	 */
	public EbsVoiceEndPointEntity() {
		super();
	}

	/**
	 * Constructor for EbsVoiceEndPointEntity.
	 * @param oper
	 * @param data
	 */
	public EbsVoiceEndPointEntity(TransactionOper oper, CSSubVoiceEbsEndPointData data) {
		super(oper, data);
	}

	/**
	 * Constructor for EbsVoiceEndPointEntity.
	 * @param oper
	 * @param ebs	EBS to attach to this EPT
	 */
	public EbsVoiceEndPointEntity(TransactionOper oper, CSPotsPhysicalData ebs) {
		// Data starts null so that setEbs creates and attaches a fresh endpoint record.
		super(oper, null);
		setEbs(ebs);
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
		//no B channel voice for this physical type
		return null;
	}

	/**
	 * getEbsEndPoint
	 * 
	 * @return 
	 */
	private CSSubVoiceEbsEndPointData getEbsEndPoint() {
		return (CSSubVoiceEbsEndPointData) data;
	}

	protected BaseFilter getFilterForVoiceTermPoint() {
		BaseFilter filter = new BaseFilter("Pots_Physical");
		filter.setQueryElement("lineGroupId", getEbsEndPoint().getLineGroupId().getCurrentValueAsString());
		return filter;
	}

	protected boolean updateVoiceTermPoint() {
		boolean retValue = true;
		// With no term point loaded, true is returned so the caller looks one up.
		if (phyTp != null) {
			// phyTp data is cast to CSPotsPhysicalData here, matching what setEbs and
			// createVoiceTermPoint wrap.
			CSPotsPhysicalData isdn = (CSPotsPhysicalData) phyTp.getData();
			retValue = (isdn.getLineGroupId().getCurrentValue() != getEbsEndPoint().getLineGroupId().getCurrentValue());
		}
		return retValue;
	}

	public VoiceTermPoint createVoiceTermPoint(CSEntityData vtp) {
		return new PotsPhyEntity(transOper, (CSPotsPhysicalData) vtp);
	}

	/**
	 * setEbs
	 * @param ebs	EBS data to attach to this EPT
	 */
	public void setEbs(CSPotsPhysicalData ebs) {
		CSSubVoiceEbsEndPointData ept = null;
		if (data == null) {
			ept = new CSSubVoiceEbsEndPointData();
			ept.createAllAttributes();
			setData(ept);
		} else {
			ept = (CSSubVoiceEbsEndPointData) data;
		}
		// Line group id is the only key copied, matching the single key in
		// getFilterForVoiceTermPoint.
		ept.setLineGroupId(ebs.getLineGroupId().getCurrentValue());

		// Replaces any previously loaded term point with one built from the given record.
		phyTp = new PotsPhyEntity(transOper, ebs);
	}
}

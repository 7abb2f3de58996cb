package com.dorvovan.zms.cs.CsProv.components.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.ig.entity.Gr303CrvEntity;

/**
 * Voice endpoint bound to a GR303 CRV, identified by interface group name plus CRV index.
 */
public class Gr303VoiceEndPointEntity extends VoiceEndPointEntity {

	/**
	 * Constructor for Gr303VoiceEndPointEntity.
	 */
	public Gr303VoiceEndPointEntity() {
		super();
	}

	/**
	 * Constructor for Gr303VoiceEndPointEntity.
	 */
	public Gr303VoiceEndPointEntity(TransactionOper oper, CSSubVoiceGr303EndPointData data) {
		super(oper, data);
	}

	/**
	 * Constructor for Gr303VoiceEndPointEntity.
	 * @param oper
	 * @param crv	GR303 CRV to follow with this endpoint
	 */
	public Gr303VoiceEndPointEntity(TransactionOper oper, CSGr303CRVData crv) {
		// Starts with null data so setGr303Crv builds the endpoint record from the CRV.
		super(oper, null);
		setGr303Crv(crv);
	}

	public boolean isBChannel() {
		//cannot be used by B channel
		return false;
	}

	public boolean isDChannel() {
		//cannot be used for D channel
		return false;
	}

	public CustomQueryFilter getFilterForBChanVoice() {
		//cannot be used by B channel
		return null;
	}

	/**
	 * getGr303EndPoint
	 * @return
	 */
	private CSSubVoiceGr303EndPointData getGr303EndPoint() {
		return (CSSubVoiceGr303EndPointData) data;
	}

	protected BaseFilter getFilterForVoiceTermPoint() {
		BaseFilter filter = new BaseFilter("Gr303CRV");
		// igName is passed as the raw value, not as a string conversion like the other keys.
		filter.setQueryElement("igName", getGr303EndPoint().getIgName().getCurrentValue());
		filter.setQueryElement("crvIndex", getGr303EndPoint().getIgCrv().getCurrentValueAsString());
		return filter;
	}

	final protected boolean updateVoiceTermPoint() {
		boolean retValue = true;
		if (phyTp != null) {
			CSGr303CRVData crv = (CSGr303CRVData) phyTp.getData();
			// Name is compared with equals, index with !=; a null igName on the loaded CRV throws.
			retValue = (!crv.getIgName().getCurrentValue().equals(getGr303EndPoint().getIgName().getCurrentValue()))
				|| (crv.getCrvIndex().getCurrentValue() != getGr303EndPoint().getIgCrv().getCurrentValue());
		}
		return retValue;
	}

	/**
	 * setGr303Crv
	 * @param gr303Crv	GR303 CRV data to follow this endpoint
	 */
	public void setGr303Crv(CSGr303CRVData gr303Crv) {

		// Defaults come from the template only when it exists; without it, unset fields stay as
		// they are.
		CSGr303CRVData defaultGr303Crv = (CSGr303CRVData) getTemplateData("Gr303CRVTemplate", "Gr303CRV Default");
		if (defaultGr303Crv != null) {
			// Zero counts as unset, so an explicit zero is replaced by the default.
			if (gr303Crv.getSignalType() == null || gr303Crv.getSignalType().getCurrentValue() == 0) {
				//if signal type is not set, then apply default one
				gr303Crv.setSignalType(defaultGr303Crv.getSignalType().getCurrentValue());
			}

			if (gr303Crv.getLocalAdminState() == null || gr303Crv.getLocalAdminState().getCurrentValue() == 0) {
				//if local admin state is not set, then apply default one
				gr303Crv.setLocalAdminState(defaultGr303Crv.getLocalAdminState().getCurrentValue());
			}
		}

		CSSubVoiceGr303EndPointData ept = null;
		if (data == null) {
			ept = new CSSubVoiceGr303EndPointData();
			ept.createAllAttributes();
			setData(ept);
		} else {
			ept = (CSSubVoiceGr303EndPointData) data;
		}
		// Builds the endpoint name as "igName/crvIndex", for example "IG1/5".
		ept.setName(new StringBuffer().append(gr303Crv.getIgName().getCurrentValue()).append("/").append(
				gr303Crv.getCrvIndex().getCurrentValue()).toString());

		ept.setIgCrv(gr303Crv.getCrvIndex().getCurrentValue());
		ept.setIgName(gr303Crv.getIgName().getCurrentValue());

		// Fills phyTp directly, so no lookup is needed later.
		phyTp = new Gr303CrvEntity(transOper, gr303Crv);
	}

	public VoiceTermPoint createVoiceTermPoint(CSEntityData vtp) {
		return new Gr303CrvEntity(transOper, (CSGr303CRVData) vtp);
	}
}

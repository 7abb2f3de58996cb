/*
 * Writes changed APS group or channel settings to the database only.
 * CSApsProvEntityBL.createAction picks it for MODIFY requests in css mode or offline, where
 * UpdateApsAction, which also pushes changes to the device, is not used.
 */
package com.dorvovan.zms.cs.CsOper.aps.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.aps.entity.ApsChannelEntity;
import com.dorvovan.zms.cs.CsOper.aps.entity.ApsGroupEntity;

public class DsModifyApsAction implements ApsAction {

	private CSBLOper oper;
	
	public DsModifyApsAction(CSBLOper oper) {
		this.oper = oper;
	}
	
	public CSBLOper getBLOper() {
		return oper;
	}

	public CSEntityData execute(ApsGroupEntity entity) throws ZMSException {
		return entity.updateToDB(oper);
	}

	public CSEntityData execute(ApsChannelEntity entity) throws ZMSException {
		return entity.updateToDB(oper);
	}

}

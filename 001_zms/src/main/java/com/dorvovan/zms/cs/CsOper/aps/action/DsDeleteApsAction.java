/*
 * Removes APS groups or channels from the database only, with no device call.
 * CSApsProvEntityBL.createAction returns this action for DELETE requests, and each method returns
 * whatever deleteFromDB gives back.
 */
package com.dorvovan.zms.cs.CsOper.aps.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.aps.entity.ApsChannelEntity;
import com.dorvovan.zms.cs.CsOper.aps.entity.ApsGroupEntity;

public class DsDeleteApsAction implements ApsAction {

	private CSBLOper oper;
	
	public DsDeleteApsAction(CSBLOper oper) {
		this.oper = oper;
	}
	
	public CSBLOper getBLOper() {
		return oper;
	}

	public CSEntityData execute(ApsGroupEntity entity) throws ZMSException {
		return entity.deleteFromDB(oper);
	}

	public CSEntityData execute(ApsChannelEntity entity) throws ZMSException {
		return entity.deleteFromDB(oper);
	}

}

/*
 * Adds APS groups or channels to the database only, with no device read, unlike CreateApsAction.
 * CSApsProvEntityBL.createAction picks this action for ADD requests, and each method returns what
 * addToDB gives back.
 */
package com.dorvovan.zms.cs.CsOper.aps.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.aps.entity.ApsChannelEntity;
import com.dorvovan.zms.cs.CsOper.aps.entity.ApsGroupEntity;

public class DsAddApsAction implements ApsAction {

	private CSBLOper oper;
	
	public DsAddApsAction(CSBLOper oper) {
		this.oper = oper;
	}
	
	public CSBLOper getBLOper() {
		return oper;
	}

	public CSEntityData execute(ApsGroupEntity entity) throws ZMSException {
		return entity.addToDB(oper);
	}

	public CSEntityData execute(ApsChannelEntity entity) throws ZMSException {
		return entity.addToDB(oper);
	}

}

/*
 * Rewrites PPP records in the database only, through each entity's updateToDB, and never contacts
 * a device. CSPppProvEntityBL picks it for MODIFY requests in cssMode or offline mode, and
 * UpdatePppAction otherwise.
 */
package com.dorvovan.zms.cs.CsOper.ppp.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppAuthEntity;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppLcpEntity;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppLogicalEntity;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppNcpEntity;

public class DsModifyPppAction implements PppAction{

	/**
	 * Fixed in the constructor, passed to every updateToDB call and returned by getBLOper.
	 */
	private CSBLOper oper = null;
	
	public DsModifyPppAction(CSBLOper oper){
		this.oper = oper;
	}
	
	public CSBLOper getBLOper(){
		return oper;
	}

	public CSEntityData execute(PppLogicalEntity entity) throws ZMSException {
		return entity.updateToDB(oper);
	}

	public CSEntityData execute(PppLcpEntity entity) throws ZMSException {
		return entity.updateToDB(oper);
	}
  
	public CSEntityData execute(PppNcpEntity entity) throws ZMSException {
		return entity.updateToDB(oper);
	}
  
	public CSEntityData execute(PppAuthEntity entity) throws ZMSException {
		return entity.updateToDB(oper);
	}
}

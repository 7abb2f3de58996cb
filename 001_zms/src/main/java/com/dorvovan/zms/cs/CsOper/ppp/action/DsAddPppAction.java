/*
 * Adds PPP records to the database only: each execute overload hands its entity the business-logic
 * operation given at construction and returns whatever that entity's addToDB call yields.
 * CSPppProvEntityBL builds it for ADD requests.
 */
package com.dorvovan.zms.cs.CsOper.ppp.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppAuthEntity;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppLcpEntity;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppLogicalEntity;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppNcpEntity;

public class DsAddPppAction implements PppAction{

	/**
	 * Fixed in the constructor, passed to every addToDB call and returned by getBLOper.
	 */
	private CSBLOper oper = null;
	
	public DsAddPppAction(CSBLOper oper){
		this.oper = oper;
	}
	
	public CSBLOper getBLOper(){
		return oper;
	}
	
	public CSEntityData execute(PppLogicalEntity entity) throws ZMSException {
		return entity.addToDB(oper);
	}

	public CSEntityData execute(PppLcpEntity entity) throws ZMSException {
		return entity.addToDB(oper);
	}
  
	public CSEntityData execute(PppNcpEntity entity) throws ZMSException {
		return entity.addToDB(oper);
	}
  
	public CSEntityData execute(PppAuthEntity entity) throws ZMSException {
		return entity.addToDB(oper);
	}
}

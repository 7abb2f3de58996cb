/*
 * Removes PPP records from the database only: each execute overload passes its entity the stored
 * business-logic operation and returns the result of that entity's deleteFromDB. CSPppProvEntityBL
 * builds it for DELETE requests.
 */
package com.dorvovan.zms.cs.CsOper.ppp.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppAuthEntity;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppLcpEntity;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppLogicalEntity;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppNcpEntity;

public class DsDeletePppAction implements PppAction{

	/**
	 * Fixed in the constructor, passed to every deleteFromDB call and returned by getBLOper.
	 */
	private CSBLOper oper = null;
	
	public DsDeletePppAction(CSBLOper oper){
		this.oper = oper;
	}
	
	public CSBLOper getBLOper(){
		return oper;
	}
	
	public CSEntityData execute(PppLogicalEntity entity) throws ZMSException {
		return entity.deleteFromDB(oper);
	}

	public CSEntityData execute(PppLcpEntity entity) throws ZMSException {
		return entity.deleteFromDB(oper);
	}
  
	public CSEntityData execute(PppNcpEntity entity) throws ZMSException {
		return entity.deleteFromDB(oper);
	} 
  
	public CSEntityData execute(PppAuthEntity entity) throws ZMSException {
		return entity.deleteFromDB(oper);
	}
}

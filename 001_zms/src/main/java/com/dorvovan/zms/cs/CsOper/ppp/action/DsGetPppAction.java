/*
 * Reads PPP records from the database: each execute overload gives its entity the stored
 * business-logic operation plus a new BaseFilter, and returns what getFromDB finds.
 * CSPppProvEntityBL builds it for GET requests, including from getOper.
 */
package com.dorvovan.zms.cs.CsOper.ppp.action;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppAuthEntity;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppLcpEntity;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppLogicalEntity;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppNcpEntity;

public class DsGetPppAction implements PppAction{

	private CSBLOper oper = null;
	
	public DsGetPppAction(CSBLOper oper){
		this.oper = oper;
	}
	
	public CSBLOper getBLOper(){
		return oper;
	}
	
	/**
	 * Each overload builds a fresh filter named for its own record kind and adds no query
	 * elements. The logical kind uses "Ppp_Logical" while the others use "PppLcp", "PppNcp" and
	 * "PppAuth", so a new overload must use the exact name its entity expects.
	 */
	public CSEntityData execute(PppLogicalEntity entity) throws ZMSException {
		return entity.getFromDB(oper, new BaseFilter( "Ppp_Logical" ));
	}

	public CSEntityData execute(PppLcpEntity entity) throws ZMSException {
      return entity.getFromDB(oper, new BaseFilter( "PppLcp" ));
	}
  
	public CSEntityData execute(PppNcpEntity entity) throws ZMSException {
      return entity.getFromDB(oper, new BaseFilter( "PppNcp" ));
	}
  
	public CSEntityData execute(PppAuthEntity entity) throws ZMSException {
      return entity.getFromDB(oper, new BaseFilter( "PppAuth" ));
	}
}

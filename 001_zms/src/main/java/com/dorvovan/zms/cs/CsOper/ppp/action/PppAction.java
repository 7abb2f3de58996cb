/*
 * Defines the operations that a PPP entity can be put through, with one execute overload per
 * entity kind (logical, LCP, NCP, auth). getBLOper exposes the business-logic operation that an
 * implementation acts on.
 */
package com.dorvovan.zms.cs.CsOper.ppp.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppAuthEntity;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppLcpEntity;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppLogicalEntity;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppNcpEntity;

public interface PppAction {

	public CSEntityData execute(PppLogicalEntity entity) throws ZMSException;
  
	public CSEntityData execute(PppLcpEntity entity) throws ZMSException;
  
	public CSEntityData execute(PppNcpEntity entity) throws ZMSException;
  
	public CSEntityData execute(PppAuthEntity entity) throws ZMSException;
	
	public CSBLOper getBLOper();
}

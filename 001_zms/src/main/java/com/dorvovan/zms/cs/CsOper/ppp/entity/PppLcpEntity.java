/*
 * Wraps CSPppLcpData in the PPP entity base; execute passes the entity to a PppAction under this
 * type and returns the action's result.
 */
package com.dorvovan.zms.cs.CsOper.ppp.entity;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPppLcpData;
import com.dorvovan.zms.cs.CsOper.ppp.action.PppAction;

public class PppLcpEntity extends PppProvEntity {
	public PppLcpEntity(CSPppLcpData data) {
		super(data);
	}
	public CSEntityData execute(PppAction act) throws ZMSException, Exception {
		return act.execute(this);
	}
}

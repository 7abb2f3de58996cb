/*
 * Abstract IP handler base that holds an optional AAL5 handler; each init runs the parent init and
 * then clears that handler, and the response always reports success wrapped around the current
 * data.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.handler;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.atm.handler.Aal5Handler;

public abstract class IpOatmHandler extends IpHandler {
	protected Aal5Handler						aal5;

	protected IpOatmHandler() {
	}
	
	public void init(TransactionOper oper, CSEntityData data) {
        super.init(oper, data);
		// Cleared on every init so a handler set during an earlier init is not carried into the
		// new one.
		aal5 = null;
	}

	public CommonResponseElement getResponseElement() {
		OperationStatus status = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
		return new CommonResponseElement(status, curData); 
	}

	/**
	 * Children passed in are ignored.
	 */
	public void setChildren(CSEntityData[] children) {
	}

}

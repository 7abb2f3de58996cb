/*
 * Wraps CSPppAuthData in the PPP entity base; execute hands this entity to a PppAction under its
 * own type and returns the action's result.
 */
package com.dorvovan.zms.cs.CsOper.ppp.entity;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPppAuthData;
import com.dorvovan.zms.cs.CsOper.ppp.action.PppAction;

public class PppAuthEntity extends PppProvEntity {
	public PppAuthEntity(CSPppAuthData data) {
		super(data);
	}
	public CSEntityData execute(PppAction act) throws ZMSException, Exception {
		return act.execute(this);
	}
	/**
	 * True only when a PAP peer id exists and reports a change; a null peer id counts as
	 * unchanged.
	 */
	public boolean isPapPeerIdChanged() {
		CSPppAuthData auth = (CSPppAuthData)data;
        return auth.getPapPeerId() != null && auth.getPapPeerId().hasChanged();
    }
}

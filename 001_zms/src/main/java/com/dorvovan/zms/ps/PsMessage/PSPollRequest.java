/*
 * Poll request message: CommonRequest holds the request type and session, and this class adds a
 * request name, a poll interval and an optional lease id, each replaceable through its setter.
 */
package com.dorvovan.zms.ps.PsMessage;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.leases.LeaseId;
import com.dorvovan.zms.common.messages.CommonRequest;

public class PSPollRequest extends CommonRequest{

	/**
	 * Leaves the name and lease id null and the poll interval at its default of 5.
	 */
	protected PSPollRequest () {}

	public PSPollRequest (byte reqType, SessionData sessionInfo, int pollInt, String name) {
		super (reqType, sessionInfo);
		reqName = name;
		pollInterval = pollInt;
	}
	
	public void setReqName (String name) {
		reqName = name;
	}
	public String getReqName () {
		return reqName;
	}
	
	public void setPollInterval (int interval) {
		pollInterval = interval;
	}
	public int getPollInterval () {
		return pollInterval;
	}

	public void setLeaseId(LeaseId leaseId) {
		this.leaseId = leaseId;
	}
	public LeaseId getLeaseId() {
		return leaseId;
	}
	
	LeaseId leaseId = null;
	String reqName = null;
	int pollInterval = 5;
	
	static final long serialVersionUID = 5066778574867165930L;

}

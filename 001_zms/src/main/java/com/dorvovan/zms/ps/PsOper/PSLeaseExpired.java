package com.dorvovan.zms.ps.PsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.leases.LeaseExpiredItf;
import com.dorvovan.zms.common.messages.PollRequest;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.ps.PsBean.PerformanceService;

/**
 * Receives a notification each time the lease of a poll request expires
 * and sends a request to stop that poll.
 */
public class PSLeaseExpired implements LeaseExpiredItf {


	/**
	 * obj must be a non-null PollRequest. toString runs before the try, and a wrong type is only
	 * logged.
	 */
	public void handleExpiredLease(Object obj) {
		
		Debug.trace ("PerformanceService",
		 1, "Lease For Poll Request has expired");
		 
		Debug.trace ("PerformanceService",
		 1, obj.toString());
	
		try {			
			PerformanceService psBean =(PerformanceService)ZMSUtils.createEJB("PerformanceService");		
			PollRequest req = (PollRequest)obj;
			// The stop request reuses the expired request's session and name, with a poll interval
			// of 0.
			PollRequest stopReq = new PollRequest (ZMSRequestTypes.PS_STOP_STATS_POLL, req.getSession(), 0, req.getReqName());
			psBean.sendRequest (stopReq);
		}
		catch (Exception e) {
			Debug.katch ("PerformanceService", e);
		}
		
	}
}

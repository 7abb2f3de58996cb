/*
 * Reacts to an expired lease on a poll request by asking the DiagService bean to stop polling for
 * that request's session and name. Failures inside the handler are logged, not thrown.
 */
package com.dorvovan.zms.dgs.DgsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.leases.LeaseExpiredItf;
import com.dorvovan.zms.common.messages.PollRequest;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.dgs.DgsBean.DiagService;

public class DGSLeaseExpired implements LeaseExpiredItf {


    public void handleExpiredLease(Object obj){
      Debug.trace("DiagService", 1, "Lease For Poll Request has expired");
      Debug.trace("DiagService", 1, obj.toString());
      try{
	  	DiagService dgsBean = (DiagService) ZMSUtils.createEJB("DiagService");
        // Stop polling for the session of the expired request
        PollRequest req = (PollRequest) obj;
        // The stop request reuses the expired request's session and request name, so it targets
        // the same poll.
        PollRequest stopReq = new PollRequest(ZMSRequestTypes.DGS_STOP_POLL, req.getSession(),0,req.getReqName());
        dgsBean.stopPolling(stopReq);
      }
      catch(Exception e){
        Debug.katch("DiagService", e);
      }
    }
}

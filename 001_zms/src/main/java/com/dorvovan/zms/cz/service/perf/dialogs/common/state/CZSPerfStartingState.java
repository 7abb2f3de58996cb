/*
 * Waits for the reply to a start request. Success moves to polling and starts renewing the
 * returned lease; failure goes back to ready.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.common.state;

import com.dorvovan.zms.common.leases.LeaseId;
import com.dorvovan.zms.common.messages.PollResponse;
import com.dorvovan.zms.cz.framework.utils.CZFWLeaseRenewer;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;

public class CZSPerfStartingState extends CZSPerfState
{
  public void stop(CZSBasePerfDialog context)
  {
    // Unlike the polling state's stop, this does not stop a lease renewer.
    changeState(context, CZSPerfStoppingState.Instance());
    context.makeStopRequest();
  }
  
  
  public synchronized void processServerResponse(CZSBasePerfDialog context, CZSServiceResponse response,
    boolean success)
  {
    if (success)
    {
      changeState(context, CZSPerfPollingStatsState.Instance());
      
      LeaseId lease = ((PollResponse) response.getResponse()).getLeaseId();
      // The renewer is stored on the dialog before it starts, because the polling state later
      // stops it through getLeaseRenewer.
      CZFWLeaseRenewer leaseRenewer = new CZFWLeaseRenewer(lease, context);
      context.setLeaseRenewer(leaseRenewer);
      leaseRenewer.start();
    }
    else
    { 
      changeState(context, CZSPerfReadyState.Instance());
    }
   
    // Success leaves only stop enabled; failure leaves only start enabled.
    context.enableStartStopBtns(!success, success);
  }
  
  public static CZSPerfStartingState Instance()
  {
    if (instance == null)
    {
      instance = new CZSPerfStartingState();
    }
    return instance;
  }
  
  private static CZSPerfStartingState instance = null;
}

/*
 * Active state once a start request has succeeded and statistics are being polled under a renewed
 * lease. Poll results arrive through onEvent and are forwarded element by element to the dialog's
 * listeners. Replies to requests go through update and act only on failure. Stop, restart and
 * lease failure each move to a stopping state, send a stop request and halt the lease renewer.
 * They differ in the target state and in whether buttons or an error dialog are updated.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.common.state;

import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWStatus;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.utils.CZSPerfServiceResponseValidator;

public class CZSPerfPollingStatsState extends CZSPerfState
{
  
  public void stop(CZSBasePerfDialog context)
  {
    // The state changes before the stop request is sent, so the dialog is already stopping when
    // the request goes out. Afterwards start is enabled and stop is disabled.
    changeState(context, CZSPerfStoppingState.Instance());
    context.makeStopRequest(); 
    context.getLeaseRenewer().stop();
    context.enableStartStopBtns(true, false);
  }
  
  public void stopLeaseFailed(CZSBasePerfDialog context)
  {
    context.getLeaseRenewer().stop();
    changeState(context, CZSPerfStoppingState.Instance());
    context.makeStopRequest();
    CZFWOptionDialog.showError(context, CZRResBundle.getString("com.dorvovan.zms.cz.service.perf.","properties.error","stopStatsRenewLeaseFailed"));
  }
  
  public void reset(CZSBasePerfDialog context)
  {
    // Besides the dialog reset, this also resets the delta baselines, which the reset-polling
    // subclass leaves alone.
    context.reset();
    context.resetDelta();
  }
  
  public void restart(CZSBasePerfDialog context)
  {
    changeState(context, CZSPerfStoppingStatsToRestartState.Instance());
    context.makeStopRequest();
    context.getLeaseRenewer().stop();
  }
  
  public synchronized void update(CZSBasePerfDialog context, CZSServiceResponse response)
  {
    processServerResponse(context, response, CZSPerfServiceResponseValidator.isValid(context, response, true, true));
  }
  
  public synchronized void processServerResponse(CZSBasePerfDialog context, CZSServiceResponse response, boolean success)
  {
    CZFWLog.level2Trace("CZSPerfPollingStatsState.processServerResponse()");
    // The failure is dispatched through the dialog's current state rather than this, so whichever
    // state is active at that moment handles it.
    if (!success)
      context.getState().stopLeaseFailed(context);
  }
    
  
  public void onEvent(CZSBasePerfDialog context, Object obj)
  {
    CZFWLog.level2Trace("CZSPerfPollingStatsState.onEvent()");
    CommonResponse rsp = (CommonResponse) obj;
    CZFWStatus status = new CZFWStatus();
    boolean requestSuccess = CZSPerfServiceResponseValidator.isResponseValid(context, rsp, status, true, false);
    context.receivedPollResponse();
    // The list is processed even when validation failed. The flag only travels on to
    // processResponseElement, whose base version ignores it.
    processResponseList(context, rsp, requestSuccess);
  }
  
  public static CZSPerfState Instance()
  {
    if (instance == null)
    {
      instance = new CZSPerfPollingStatsState();
    }
    return instance;
  }
  private static CZSPerfState instance = null;
}

/*
 * Handles the single reply to a one-shot interval or total statistics request, passing each
 * element's attributes to the dialog's notify manager before leaving the waiting state. It keeps
 * no per-dialog fields, so one shared instance serves every dialog, and the dialog is passed into
 * each call.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.common.state;

import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWStatus;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.utils.CZSPerfServiceResponseValidator;
import com.dorvovan.zms.ps.PsData.PSIntervalData;

/**
 * Represents a dialog state in which a GetTotalStats or GetIntervalStats
 * request has been sent to the server.  While in this state, the dialog 
 * waits for the server response.
 * 
 */

public class CZSPerfGetStatsState extends CZSPerfState
{
  
  public synchronized void processServerResponse(CZSBasePerfDialog context, CZSServiceResponse response, boolean success)
  {
    CZFWLog.level2Trace("CZSPerfGetStatsState.processServerResponse()");
    processResponseList(context, (CommonResponse)response.getResponse(), success);
    // Reached after all elements have been processed, whatever the outcome, so a failed request
    // also returns the dialog to the ready state.
    changeState(context, CZSPerfReadyState.Instance());
  }

  public void processResponseElement(CZSBasePerfDialog context, CommonResponseElement responseElement, int ithElement, boolean overallSuccess)
  {
    boolean responseElementSuccess = true;
    StringBuffer errorString = null;
    
    if (responseElement != null)
    {
      CZFWStatus status = new CZFWStatus();

      responseElementSuccess = CZSPerfServiceResponseValidator.isResponseElementValid(context, responseElement, ithElement, false, status);
      if (!responseElementSuccess || !overallSuccess)
      {
        if (responseElement.getData() instanceof PSIntervalData)
        {
          PSIntervalData intervalData = (PSIntervalData)responseElement.getData();
          // Only interval data is checked here. With an interval of 4 and 3 valid intervals, the
          // error text is built. Any other failure leaves errorString null, so this method shows
          // nothing for it.
          if (intervalData.getValidIntervals() < context.getConfigDataModel().getInterval())
          {
            errorString = new StringBuffer();
            errorString.append(intervalData.getObjectName() + " - ");
            errorString.append(CZRResBundle.getString("com.dorvovan.zms.cz.service.perf.","properties.error","invalidInterval")
                + intervalData.getValidIntervals());
          }
        }
        if (errorString != null)
          CZFWOptionDialog.showError(context, errorString.toString());
      }
      // Runs whether or not validation failed, so the element's data still reaches the graphs
      // after the error message has been shown.
      processResponseElementAttrList(context, responseElement.getData().makeAttrList());
    }
  }  

  /**
   * Creates the shared instance on the first call and returns that same instance afterwards.
   */
  public static CZSPerfGetStatsState Instance()
  {
    if (instance == null)
    {
      instance = new CZSPerfGetStatsState();
    }
    return instance;
  }
  private static CZSPerfGetStatsState instance = null;
}

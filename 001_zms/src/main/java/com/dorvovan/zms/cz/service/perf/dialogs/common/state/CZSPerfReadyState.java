/*
 * Idle state in which the dialog accepts user commands. Start moves to the starting state and then
 * sends a start request. getStats moves to the get-stats state and then sends a one-shot
 * statistics request. Server responses that arrive in this state are ignored.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.common.state;

import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfConstants;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;

/**
 * Represents a state in which the dialog is ready to
 * accept commands from the user.
 */

public class CZSPerfReadyState extends CZSPerfState
{
  public void start(CZSBasePerfDialog context)
  {
    changeState(context, CZSPerfStartingState.Instance());
    context.makeStartRequest(); 
  }
    
  public void reset(CZSBasePerfDialog context)
  {
    context.reset();
  }
  
  public void getStats(CZSPerfReportsDialog context)
  {
    CZFWLog.level2Trace("CZSPerfReadyState.getStats()");
    // Nothing happens unless the dialog supports non-polling reports. Interval reports ask for
    // interval stats, and the previous, current-day and previous-day types ask for totals. Any
    // other type leaves the state unchanged.
    if (context.supportsNonPollingReportTypes())
    {
      String reportType = context.getConfigDataModel().getReportType();
      if (reportType == CZSBasePerfConstants.INTERVAL_REPORT_TYPE_STR)
      {
        changeState(context, CZSPerfGetStatsState.Instance());
        context.makeGetIntervalStatsRequest();
        // Both start and stop are disabled while the one-shot request is outstanding.
        context.enableStartStopBtns(false, false);
      }
      else if (reportType == CZSBasePerfConstants.PREVIOUS_REPORT_TYPE_STR || 
               reportType == CZSBasePerfConstants.CURRENT_DAY_REPORT_TYPE_STR || 
               reportType == CZSBasePerfConstants.PREVIOUS_DAY_REPORT_TYPE_STR)
      {
        changeState(context, CZSPerfGetStatsState.Instance());
        context.makeGetTotalStatsRequest();
        context.enableStartStopBtns(false, false);
      }
    }
  }
  
  public synchronized void update(CZSBasePerfDialog context, CZSServiceResponse response)
  {
    return;
  }
  
  public static CZSPerfReadyState Instance()
  {
    if (instance == null)
    {
      instance = new CZSPerfReadyState();
    }
    
    return instance;
  }
  
  private static CZSPerfReadyState instance = null;
}

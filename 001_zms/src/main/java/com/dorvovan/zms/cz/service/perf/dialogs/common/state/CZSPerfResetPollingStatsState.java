/*
 * Polling variant in which table cells show each attribute's delta value instead of its long
 * value. Its reset clears only the dialog, without the delta reset done by the plain polling
 * state. Updates, stops and lease handling are inherited unchanged.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.common.state;

import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;

public class CZSPerfResetPollingStatsState extends CZSPerfPollingStatsState
{
  
  public void reset(CZSBasePerfDialog context)
  {
    context.reset();
  }
  
  public Object getValue(CZFWTableCellAttribute attribute)
  {
    CZFWLog.level3Trace("CZSPerfResetPollingStatsState.getRollingDeltaSum() = " + attribute.getDeltaValue().toString());
    return attribute.getDeltaValue();
  } 
  
  public synchronized void update(CZSBasePerfDialog context, CZSServiceResponse response)
  {
    super.update(context, response);
  }
  
  public static CZSPerfState Instance()
  {
    if (instance == null)
    {
      instance = new CZSPerfResetPollingStatsState();
    }
    return instance;
  }
  private static CZSPerfState instance = null;
}

/*
 * Handles the answer to a stop sent as the first half of a restart. The dialog moves to the
 * starting state and sends a fresh start request. Responses are checked with the same validator
 * call and flags as the plain stopping state.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.common.state;

import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.utils.CZSPerfServiceResponseValidator;

public class CZSPerfStoppingStatsToRestartState extends CZSPerfState {
  
  public synchronized void processServerResponse(CZSBasePerfDialog context,
                                                 CZSServiceResponse response,
                                                 boolean success) {

    // stats stopped; start them again
    changeState(context, CZSPerfStartingState.Instance());
    // This runs after the switch, so the starting state is current when the start request is made.
    // The success flag is ignored, so even a failed stop leads to a restart.
    context.makeStartRequest();
    
  }


  protected boolean isValid(CZSBasePerfDialog context, 
          CZSServiceResponse response) {
	  return CZSPerfServiceResponseValidator.isValid(context, response, true, true) ;
  }
  
  /**
   * Built on the first call and reused after that.
   */
  public static CZSPerfStoppingStatsToRestartState Instance() {
    if (instance == null) {
      instance = new CZSPerfStoppingStatsToRestartState();
    }
    return instance;
  }
  private static CZSPerfStoppingStatsToRestartState instance = null;
}

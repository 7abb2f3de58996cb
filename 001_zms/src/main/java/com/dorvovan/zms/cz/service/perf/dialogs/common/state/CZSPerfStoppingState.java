/*
 * Handles the server's answer to a stop request. Whatever the answer says, the dialog returns to
 * the ready state, and a close the user chose earlier is then carried out. Checking the response
 * is left to the shared perf validator.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.common.state;

import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.utils.CZSPerfServiceResponseValidator;

public class CZSPerfStoppingState extends CZSPerfState {
  
  public synchronized void processServerResponse(CZSBasePerfDialog context,
                                                 CZSServiceResponse response,
                                                 boolean success) {

    // The success flag is never read, so a failed stop also puts the dialog back in the ready
    // state.
    changeState(context, CZSPerfReadyState.Instance());

    // a pending close request is carried out once stopping is done
    if (context.wasCloseChosen()) {
      context.close();
    }
    
  }
  
  protected boolean isValid(CZSBasePerfDialog context, 
                         CZSServiceResponse response) {
		  // Both validator flags are true, the same as in the stop-to-restart state.
		  return CZSPerfServiceResponseValidator.isValid(context, response, true, true) ;
  }
  
  /**
   * Creates the one shared instance on the first call and returns that same object on every later
   * call.
   */
  public static CZSPerfStoppingState Instance() {
    if (instance == null) {
      instance = new CZSPerfStoppingState();
    }
    return instance;
  }
  private static CZSPerfStoppingState instance = null;
}

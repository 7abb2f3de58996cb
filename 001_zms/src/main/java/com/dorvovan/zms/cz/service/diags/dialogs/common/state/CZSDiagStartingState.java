/*
 * Waits for the answer to the start request: success moves to the starting-poll state and asks for
 * poll results, while failure returns to ready. A stop during this wait switches to the stopping
 * state and sends the stop request.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.common.state;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;

public class CZSDiagStartingState extends CZSDiagState
{
    private static CZSDiagStartingState instance = null;
    
	public void stop(CZSBaseDiagDialog context)
	{
        changeState(context, CZSDiagStoppingState.Instance());
        context.makeServerRequest(ZMSRequestTypes.DGS_STOP);
	}
	
    public synchronized void processServerResponse(CZSBaseDiagDialog context, CZSServiceResponse response, boolean success)
    {
        if (success)
        {
            changeState(context, CZSDiagStartingPollResultsState.Instance());
            context.makeServerRequest(ZMSRequestTypes.DGS_POLL_RESULTS);
        }
        else
        {
            // A failed start sends nothing further; from ready the user can start again, which
            // asks for the traffic confirmation once more.
            changeState(context, CZSDiagReadyState.Instance());
        }
    }
    
    /**
     * Singleton method to store this state as a singleton
     */
    public static CZSDiagStartingState Instance()
    {
        if (instance == null)
        {
            instance = new CZSDiagStartingState();
        }
        return instance;
    }

}

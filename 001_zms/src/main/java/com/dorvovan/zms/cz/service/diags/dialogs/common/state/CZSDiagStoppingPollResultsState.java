/*
 * After the stop-poll request, moves on to the full stop by switching to the stopping state and
 * sending the stop request.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.common.state;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.utils.CZSPerfServiceResponseValidator;

public class CZSDiagStoppingPollResultsState extends CZSDiagState
{
	private static CZSDiagStoppingPollResultsState instance = null;

	protected boolean isValid(CZSBaseDiagDialog context, CZSServiceResponse response)
	{
	    // Uses the performance validator with two true flags, as the poll-results state does with
	    // the framework validator.
	    return CZSPerfServiceResponseValidator.isValid(context, response, true, true);
	}
	
	public synchronized void processServerResponse(CZSBaseDiagDialog context, CZSServiceResponse response, boolean success)
	{
        // The success flag is ignored, so a failed stop-poll still leads to the stop request.
        changeState(context, CZSDiagStoppingState.Instance());
        context.makeServerRequest(ZMSRequestTypes.DGS_STOP);		
	}

    /**
     * Singleton method to store this state as a singleton
     */
	public static CZSDiagStoppingPollResultsState Instance()
    {
        if (instance == null)
        {
            instance = new CZSDiagStoppingPollResultsState();
        }
        return instance;
    }
}

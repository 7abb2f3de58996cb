/*
 * Handles the dialog while diagnostic results are being polled and the lease is being renewed,
 * reusing the parent's handling of each poll event. A user stop, or a failed response that ends in
 * renewLeaseFailed, halts the renewer and sends the stop-poll request; the failure path also shows
 * an error message.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.common.state;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;

public class CZSDiagPollResultsState extends CZSDiagStartingPollResultsState
{
	/**
	 * This is separate from the parent's private instance, so this state and its parent are
	 * distinct singletons, each with its own data field.
	 */
	private static CZSDiagState instance = null;
	
	public CZSDiagPollResultsState ()
	{
		//empty
	}
	
	public void stop(CZSBaseDiagDialog context)
	{
		stopTest(context);
	}
	
	public void renewLeaseFailed(CZSBaseDiagDialog context)
	{
		context.getLeaseRenewer().stop();

	    changeState(context, CZSDiagStoppingPollResultsState.Instance());
		context.makeServerRequest(ZMSRequestTypes.DGS_STOP_POLL);
		CZFWOptionDialog.showError(context, CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.error", "stopDiagsRenewLeaseFailed"));	    
	}
	
	protected boolean isValid(CZSBaseDiagDialog context, CZSServiceResponse response)
	{
		// Unlike the base check, this passes two extra true flags to the validator.
		return CZFWServiceResponseValidator.isValid(context, response, true, true);						
	}
	
	public synchronized void processServerResponse(CZSBaseDiagDialog context, CZSServiceResponse response, boolean success)
	{
		CZFWLog.level2Trace("CZSDiagPollResultsState.processServerResponse()");
		
		if (!success)
		{
	        // This dispatches through the dialog's current state rather than this object; while
	        // this state is current, that runs renewLeaseFailed above.
	        context.getState().renewLeaseFailed(context);
		}
	}

    /**
     * Singleton method to store this state as a singleton
     */
	public static CZSDiagState Instance()
    {
        if (instance == null)
        {
            instance = new CZSDiagPollResultsState();
        }
        return instance;
    }    
}

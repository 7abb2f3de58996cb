/*
 * Waits for the answer to the poll-results request and then handles each poll event. A successful
 * answer moves the dialog to the poll-results state and starts a lease renewer with the returned
 * lease; a failed one switches to stopping and sends the stop request. Each valid event becomes an
 * attribute list for the dialog. A DGSResultData that reports the test complete triggers the
 * stop-poll sequence in stopTest, which the poll-results subclass also reuses.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.common.state;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.leases.LeaseId;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.PollResponse;
import com.dorvovan.zms.cz.framework.utils.CZFWLeaseRenewer;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.utils.CZSPerfServiceResponseValidator;
import com.dorvovan.zms.dgs.DgsData.DGSResultData;

import java.util.Hashtable;

public class CZSDiagStartingPollResultsState extends CZSDiagState
{
	private static CZSDiagState instance = null;
	
	/**
	 * Holds the data object from the last extractData call on this instance; onEvent checks it
	 * right after it is set.
	 */
	protected BaseData data;
	
	public synchronized void processServerResponse(CZSBaseDiagDialog context, CZSServiceResponse response, boolean success)
	{
	    CZFWLog.level2Trace("CZSDiagStartingPollResultsState.processServerResponse()");
		if (!success)
		{
		    changeState(context, CZSDiagStoppingState.Instance());
	        context.makeServerRequest(ZMSRequestTypes.DGS_STOP);
		}
		else
		{
	        changeState(context, CZSDiagPollResultsState.Instance());	
	        // On success the response payload must be a PollResponse. Its lease id seeds the
	        // renewer, which is stored on the dialog before it starts so that stopTest can find it
	        // later.
	        LeaseId lease = ((PollResponse)response.getResponse()).getLeaseId();
	        CZFWLeaseRenewer leaseRenewer = new CZFWLeaseRenewer(lease, context);
	        context.setLeaseRenewer(leaseRenewer);
			leaseRenewer.start();
		}
	}
	
	public void onEvent(CZSBaseDiagDialog context, Object response)
	{
	    CZFWLog.level2Trace("CZSDiagStartingPollResultsState.onEvent()");
	    
		CommonResponse rsp = (CommonResponse)response;
        
        if (!CZSPerfServiceResponseValidator.isValid(context, new CZSServiceResponse(null,rsp)))
        {
            // An invalid event is dropped without touching the data field, the dialog or the
            // state.
            return;
        }

		Hashtable attrList = extractData(rsp);               
        
        context.processServerResponse(attrList);               
        if (data instanceof DGSResultData)
        {
        	DGSResultData resultsData = (DGSResultData) data;
            if (resultsData.isTestComplete())
            {
                CZFWLog.level3Trace("The result indicates that the test is complete.");
                stopTest(context);
            }
        }
	}
	
	protected void stopTest(CZSBaseDiagDialog context)
	{
	    // Expects the dialog to hold a lease renewer, which is set in processServerResponse above;
	    // renewal stops before the stop-poll request is sent.
	    context.getLeaseRenewer().stop();

	    changeState(context, CZSDiagStoppingPollResultsState.Instance());
		context.makeServerRequest(ZMSRequestTypes.DGS_STOP_POLL);        
	}
	
	protected Hashtable extractData(CommonResponse response)
	{
		// Only the first response element is read.
		BaseData data = response.getCommonResponseElement(0).getData();
		Hashtable attrList = data.makeAttrList();
		setDataObject(data);
		return attrList;
	}
    
	protected void setDataObject(BaseData data)
	{
		this.data = data;
	}
    
    /**
     * Singleton method to store this state as a singleton
     */
    public static CZSDiagState Instance()
    {
        if (instance == null)
        {
            instance = new CZSDiagStartingPollResultsState();
        }
        return instance;
    }
}

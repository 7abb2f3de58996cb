/*
 * Asks the remote diag service to stop polling. The constructor tags the service request with the
 * stop-poll type. createRequest turns that request into a PollRequest carrying the request type,
 * the user's session data, the lease id and the topic name. makeRequest sends it through the
 * DiagService stub's stopPolling and returns the response: null while simulating, or a failure
 * response when an exception is caught.
 */
package com.dorvovan.zms.cz.service.diags.oper;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.PollRequest;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.diags.CZSDiagService;
import com.dorvovan.zms.cz.service.diags.event.CZSDiagServiceRequest;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.dgs.DgsBean.DiagService;

/**
 * Defines a client side request object for stop the polling requests from an NAFTS
 * Diags Service.
 */
public class CZSStopDiagPollOperRequest extends CZSDiagOperRequest {

    /**
     * Creates a new <code>CZSStopDiagPollOperRequest</code>.
     * 
     * @param service the associated Service Object
     * @param eventObject the <code>CZSServiceRequest</code>
     * @param listener the <code>CZSServiceResponseListener</code>
     */
    public CZSStopDiagPollOperRequest(CZSService service, CZSServiceRequest eventObject,
        CZSServiceResponseListener listener) {
        super(service, eventObject, listener, ZMSRequestTypes.DGS_STOP_POLL);
    }
    
    // Override from CZSServiceOperRequest
    protected CommonRequest createRequest()
    {
       String name = null;
       // The service request must be a CZSDiagServiceRequest, because the topic name and lease id
       // are read from it. Otherwise the cast throws, and makeRequest turns that into a failure
       // response.
       CZSDiagServiceRequest diagReq = (CZSDiagServiceRequest)getServiceRequest();
       // name ends up as the request's topic name, or stays null when none is set.
       if (diagReq.getTopicName() != null)
           name = diagReq.getTopicName();

       // This is DGS_STOP_POLL, written by the parent's setType in the constructor.
       byte reqType = getServiceRequest().getRequestType();
       PollRequest pr = new PollRequest(reqType,
                                        CZUser.instance.getSessionData(),
                                        diagReq.getLeaseId(),
                                        name);
       return pr;
    }

    /**
     * Calls the stop polling method of the remote service.
     * 
     * @return the response from the server
     */
    public BaseResponse makeRequest()
    {
       CZFWLog.level2Trace("CZSStopDiagPollOperRequest - makeRequest()");
       BaseResponse stat = null;
       if (CZAAppController.SIMULATING) return null;

       try 
       {
          DiagService bean = (DiagService) getService().getServiceStub();
          // The cast holds because the createRequest override above returns a PollRequest.
          stat = bean.stopPolling((PollRequest)createRequest());
       }
       catch (Exception e)
       {
          // Errors are reported through Debug.katch, tagged with the Product_Name value from the
          // framework properties bundle.
          Debug.katch(CZRResBundle.getString("properties.framework", "Product_Name"), e);
          stat = new CommonResponse( new OperationStatus(OperationStatus.FAILURE,
             CZSDiagService.getErrorString("stopPollException") + "\n" + e.toString()));
       }
       return stat;
    }
}

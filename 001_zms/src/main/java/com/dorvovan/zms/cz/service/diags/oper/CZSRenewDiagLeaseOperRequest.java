package com.dorvovan.zms.cz.service.diags.oper;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.leases.LeaseId;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.PollRequest;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceOperRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.diags.CZSDiagService;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.dgs.DgsBean.DiagService;

/**
 * Asks the remote Diags Service to renew the lease. This class extends CZSServiceOperRequest
 * directly, so it sets its request type itself.
 */
public class CZSRenewDiagLeaseOperRequest extends CZSServiceOperRequest {

    /**
     * Creates a new <code>CZSRenewDiagLeaseOperRequest</code>.
     * 
     * @param service the associated Service Object
     * @param eventObject the <code>CZSServiceRequest</code>
     * @param listener    the <code>CZSServiceResponseListener</code>
     */
    public CZSRenewDiagLeaseOperRequest(CZSService service, CZSServiceRequest eventObject,
        CZSServiceResponseListener listener) {
        // Request type 15 marks a renewLease request. It is set inside the super(...) arguments,
        // because the base constructor starts the thread whose createRequest reads it.
        super(service, setType(eventObject), listener);
    }

    /**
     * Sets the renewLease request type on the given request and returns it.
     */
    private static CZSServiceRequest setType(CZSServiceRequest eventObject) {
        eventObject.setRequestType(ZMSRequestTypes.DGS_RENEW_LEASE);
        return eventObject;
    }

   
    protected CommonRequest createRequest()
    {
       byte reqType = getServiceRequest().getRequestType();

       // No lease id is sent. The cast picks the PollRequest constructor that takes a LeaseId.
       PollRequest pr = new PollRequest(reqType,
                                        CZUser.instance.getSessionData(),
                                        (LeaseId)null);

       return pr;
    }

    public BaseResponse makeRequest()
    {
       CZFWLog.level2Trace("CZSRenewDiagLeaseOperRequest - makeRequest()");
       BaseResponse stat = null;
       // In simulation mode nothing is sent and callers get null.
       if (CZAAppController.SIMULATING) return null;

       try {
          DiagService bean = (DiagService) getService().getServiceStub();
          stat = bean.renewLease((PollRequest)createRequest());
       } catch (Exception e) {
          CZFWLog.exceptionTrace(e);
          // A failure is reported with the generic sendException message and status 2.
          stat = new CommonResponse( new OperationStatus(OperationStatus.FAILURE,
             CZSDiagService.getErrorString("sendException") + "\n" + e.toString()));
       }

       return stat;
    }
}

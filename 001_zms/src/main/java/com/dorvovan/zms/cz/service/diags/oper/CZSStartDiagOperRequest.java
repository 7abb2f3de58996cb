/*
 * Wraps the remote diag service's startDiag call. The constructor tags the service request with
 * the start type through CZSDiagOperRequest. makeRequest builds the outgoing message with the
 * inherited createRequest, sends it through the DiagService stub and returns the server's
 * response.
 */
package com.dorvovan.zms.cz.service.diags.oper;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.diags.CZSDiagService;
import com.dorvovan.zms.dgs.DgsBean.DiagService;

public class CZSStartDiagOperRequest extends CZSDiagOperRequest {

    /**
     * Creates a new <code>CZSStartDiagOperRequest</code>.
     *
     * @param service the associated Service Object
     * @param eventObject the <code>CZSServiceRequest</code>
     * @param listener the <code>CZSServiceResponseListener</code>
     */
    public CZSStartDiagOperRequest(CZSService service, CZSServiceRequest eventObject,
        CZSServiceResponseListener listener) {
        super(service, eventObject, listener, ZMSRequestTypes.DGS_START);
    }

   
    public BaseResponse makeRequest()
    {
       CZFWLog.level2Trace("CZSStartDiagOperRequest - makeRequest()");
       BaseResponse stat = null;
       // In simulation mode nothing is sent and the result is null.
       if (CZAAppController.SIMULATING) return null;

       try {
          DiagService bean = (DiagService) getService().getServiceStub();
          // createRequest runs inside the try, so an error while building the message is reported
          // the same way as a failed remote call.
          stat = bean.startDiag(createRequest());
       } catch (Exception e) {
          CZFWLog.exceptionTrace(e);
          // The failure text is the startDiagException string, then a newline and the exception's
          // toString.
          stat = new CommonResponse( new OperationStatus(OperationStatus.FAILURE,
             CZSDiagService.getErrorString("startDiagException") + "\n" + e.toString()));
       }
       return stat;
    }
}

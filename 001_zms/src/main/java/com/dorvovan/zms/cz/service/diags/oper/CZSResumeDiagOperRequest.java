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

/**
 * Defines a client side request object to resume an CZSDiagsService Diags
 */
public class CZSResumeDiagOperRequest extends CZSDiagOperRequest {

    /**
     * Creates a new <code>CZSResumeDiagOperRequest</code>.
     * 
     * @param service the associated Service Object
     * @param eventObject the <code>CZSServiceRequest</code>
     * @param listener the <code>CZSServiceResponseListener</code>
     */
    public CZSResumeDiagOperRequest(CZSService service, CZSServiceRequest eventObject,
        CZSServiceResponseListener listener) {
        // Resume uses request type 11, the same as update and suspend, so the server must tell
        // them apart from the request contents.
        super(service, eventObject, listener, ZMSRequestTypes.DGS_UPDATE);
    }
  
    /**
     * Calls the update diag method of the remote service to resume the diag.
     * 
     * @return the response from the server
     */
    public BaseResponse makeRequest()
    {
       CZFWLog.level2Trace("CZSResumeOperRequest - makeRequest()");
       BaseResponse stat = null;
       // In simulation mode no remote call is made and callers get null.
       if (CZAAppController.SIMULATING) return null;

       try 
       {
          DiagService bean = (DiagService) getService().getServiceStub();
          // Calls updateDiag with the request built by the base class, with type 11 already set.
          stat = bean.updateDiag(createRequest());
       }
       catch (Exception e)
       {
          CZFWLog.exceptionTrace(e);
          // A failure returns a status-2 response with the shared updateDiagException message.
          stat = new CommonResponse( new OperationStatus(OperationStatus.FAILURE,
             CZSDiagService.getErrorString("updateDiagException") + "\n" + e.toString()));
       }
       return stat;
    }
}

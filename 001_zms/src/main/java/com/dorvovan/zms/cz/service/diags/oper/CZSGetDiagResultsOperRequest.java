/*
 * Wraps the remote diag service's getResults call. The constructor tags the service request with
 * the get-results type through CZSDiagOperRequest. makeRequest casts the service stub to
 * DiagService, calls getResults with no arguments and returns its response.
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

/**
 * Defines a client side request object for sending a getResults request to an NAFTS
 * Diags Service
 */
public class CZSGetDiagResultsOperRequest extends CZSDiagOperRequest {

    /**
     * Creates a new <code>CZSGetDiagResultsOperRequest</code>.
     *
     * @param service the associated Service Object
     * @param eventObject the <code>CZSServiceRequest</code>
     * @param listener the <code>CZSServiceResponseListener</code>
     */
    public CZSGetDiagResultsOperRequest(CZSService service, CZSServiceRequest eventObject,
        CZSServiceResponseListener listener) {
        // The parent's setType writes DGS_GET_RESULTS onto eventObject before the base constructor
        // receives it.
        super(service, eventObject, listener, ZMSRequestTypes.DGS_GET_RESULTS);
    }

   
    public BaseResponse makeRequest()
    {
       CZFWLog.level2Trace("CZSGetDiagResultsOperRequest - makeRequest()");
       BaseResponse stat = null;
       // While simulating, no stub is contacted and callers get null rather than a response.
       if (CZAAppController.SIMULATING) return null;
       try 
       {
          DiagService diagSvc = (DiagService) getService().getServiceStub();

          stat = diagSvc.getResults();
       }
       catch (Exception e)
       {
          CZFWLog.exceptionTrace(e);
          // Failures in the stub lookup, the cast or the remote call become a FAILURE status whose
          // text is the getResultsException string, a newline and the exception's toString.
          stat = new CommonResponse( new OperationStatus(OperationStatus.FAILURE,
             CZSDiagService.getErrorString("getResultsException") + "\n" + e.toString()));
       }

       return stat;
    }

}

package com.dorvovan.zms.cz.service.diags.oper;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.diags.CZSDiagService;
import com.dorvovan.zms.dgs.DgsBean.DiagService;

/**
 * Defines a client side request object to stop a CZS Diag
 */
public class CZSStopDiagOperRequest extends CZSDiagOperRequest {

    /**
     * Creates a new <code>CZSStopDiagOperRequest</code>.
     * 
     * @param service the associated Service Object
     * @param eventObject the <code>CZSServiceRequest</code>
     * @param listener the <code>CZSServiceResponseListener</code>
     */
    public CZSStopDiagOperRequest(CZSService service, CZSServiceRequest eventObject,
        CZSServiceResponseListener listener) {
        // Request type 16 marks a stopDiag request. The type is set on the request, but stopDiag
        // below is called without it.
        super(service, eventObject, listener, ZMSRequestTypes.DGS_STOP);
    }
  
    /**
     * Calls the stop diag method of the remote service.
     * 
     * @return the response from the server
     */
    public BaseResponse makeRequest()
    {
       CZFWLog.level2Trace("CZSStopDiagOperRequest - makeRequest()");
       BaseResponse stat = null;
       // In simulation mode nothing is sent and callers get null.
       if (CZAAppController.SIMULATING) return null;

       try 
       {
          DiagService bean = (DiagService) getService().getServiceStub();
          // stopDiag takes no request, so no session data or parameters are sent with this call.
          stat = bean.stopDiag();
       }
       catch (Exception e)
       {
          // Failures are reported through Debug.katch, tagged with the product name, instead of
          // CZFWLog.
          Debug.katch(CZRResBundle.getString("properties.framework", "Product_Name"), e);
          stat = new CommonResponse( new OperationStatus(OperationStatus.FAILURE,
             CZSDiagService.getErrorString("stopDiagException") + "\n" + e.toString()));
       }
       return stat;
    }
}

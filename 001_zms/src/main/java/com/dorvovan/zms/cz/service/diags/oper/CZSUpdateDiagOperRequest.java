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
 * Defines a client side request object for update an Diag
 */
public class CZSUpdateDiagOperRequest extends CZSDiagOperRequest {

    /**
     * Creates a new <code>CZSUpdateDiagOperRequest</code>.
     * 
     * @param service the associated Service Object
     * @param eventObject the <code>CZSServiceRequest</code>
     * @param listener the <code>CZSServiceResponseListener</code>
     */
    public CZSUpdateDiagOperRequest(CZSService service, CZSServiceRequest eventObject,
        CZSServiceResponseListener listener) {
        // Request type 11 is shared with suspend and resume.
        super(service, eventObject, listener, ZMSRequestTypes.DGS_UPDATE);
    }

    /**
     * Calls the update diag method of the remote service.
     * 
     * @return the response from the server
     */
    public BaseResponse makeRequest()
    {
       CZFWLog.level2Trace("CZSUpdateOperRequest - makeRequest()");
       BaseResponse stat = null;
       // In simulation mode nothing is sent and callers get null.
       if (CZAAppController.SIMULATING) return null;

       try 
       {
          DiagService bean = (DiagService) getService().getServiceStub();
          // Calls updateDiag with the request built by the base class, with type 11 already set.
          stat = bean.updateDiag(createRequest());
       }
       catch (Exception e)
       {
          // Failures are reported through Debug.katch, tagged with the product name, unlike
          // suspend and resume, which use CZFWLog.
          Debug.katch(CZRResBundle.getString("properties.framework", "Product_Name"), e);
          // A failure returns a status-2 response with the updateDiagException message and the
          // exception text.
          stat = new CommonResponse( new OperationStatus(OperationStatus.FAILURE,
              CZSDiagService.getErrorString("updateDiagException") + "\n" + e.toString()));
       }

       return stat;
    }
}

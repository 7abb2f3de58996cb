package com.dorvovan.zms.cz.service.config.oper;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;

/**
 * A "delete" operation invokes the {@link ConfigService delete} method.
 */
public class CZSDeleteOperRequest extends CZSConfigOperRequest
{
	/**
	 * Constructs a CZSDeleteOperRequest.
	 * @param service A CZSDeleteOperRequest makes a request of this CZSService.
	 * @param request A CZSDeleteOperRequest passes this CZSServiceRequest to the CZSService.
	 * @param listener A CZSDeleteOperRequest sends the CZSService's response to this CZSServiceResponseListener.
	 */
	public CZSDeleteOperRequest(CZSService service, CZSServiceRequest request, CZSServiceResponseListener listener)
	{
		//pass the service, request, and response listener up to
		//the parent class to make the request complete the response
		//within the parent class
		super(service, request, listener, ZMSRequestTypes.DELETE);
	}

	/**
	 * Makes the CZSServiceRequest against the CZSService.
	 * @return The CZSService's BaseResponse.
	 */
    public BaseResponse makeRequest()
    {
        CZFWLog.level2Trace("CZSDeleteOperRequest - makeRequest()"); //$NON-NLS-1$

        // Unlike add, modify, perform and view, delete has no simulation check and does not copy
        // the request type into the client data.
        BaseResponse baseResponse = null;

        try
        {
            ConfigService beanStub = (ConfigService)getService().getServiceStub();
            // A delete always goes to the service stub, even while the application is simulating.
            baseResponse = beanStub.delete(createRequest(false));
        }
        catch(Exception ex)
        {
            // The exception is folded into the returned status but is not traced here, unlike in
            // the add operation.
            OperationStatus os = createOperationStatus(ex, "CZ_CS_DELETE_EXCEPTION");
            baseResponse = new CommonResponse(os);
        }

        return baseResponse;
    }
}

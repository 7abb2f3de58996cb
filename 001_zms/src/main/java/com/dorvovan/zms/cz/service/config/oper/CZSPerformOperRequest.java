package com.dorvovan.zms.cz.service.config.oper;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;

/**
 * A "Perform" operation invokes the {@link ConfigService perform} method.
 */
public class CZSPerformOperRequest extends CZSConfigOperRequest
{
	/**
	 * Constructs a CZSPerformOperRequest.
	 * @param service A CZSPerformOperRequest makes a request of this CZSService.
	 * @param request A CZSPerformOperRequest passes this CZSServiceRequest to the CZSService.
	 * @param listener A CZSPerformOperRequest sends the CZSService's response to this CZSServiceResponseListener.
	 * @param requestType A request type to a CZS service.
	 */
	public CZSPerformOperRequest(CZSService service,
							     CZSServiceRequest request,
							     CZSServiceResponseListener listener,
                                 byte requestType)
	{
				//pass the service, request, and response listener up to
				//the parent class to make the request complete the response
				//within the parent class
				super(service, request,  listener, requestType);
	}
	/**
	 * Makes the CZSServiceRequest against the CZSService.
	 * @return The CZSService's BaseResponse.
	 */
    public BaseResponse makeRequest()
    {
        CZFWLog.level2Trace("CZSPerformOperRequest - makeRequest()"); //$NON-NLS-1$

		// In simulation mode the call is skipped and null is returned instead of a response.
		if (CZAAppController.SIMULATING){return null;}

		byte requestType = getServiceRequest().getRequestType();
		// The request type, which callers pass in freely for perform, is kept as client data so
		// the response can be matched to the type requested.
		getServiceRequest().setClientData (new Byte (requestType));

        BaseResponse baseResponse = null;

        try
        {
            ConfigService beanStub = (ConfigService)getService().getServiceStub();
            // The request is sent with createRequest(false), the same as add, delete and modify.
            baseResponse = beanStub.perform(createRequest(false));
        }
        catch(Exception ex)
        {
            // Any exception, including one raised while getting or casting the stub, becomes an
            // error response with this key.
            OperationStatus os = createOperationStatus(ex, "CZ_CS_PERFORM_EXCEPTION");
            baseResponse = new CommonResponse(os);
        }

        return baseResponse;
    }
}

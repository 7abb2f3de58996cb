package com.dorvovan.zms.cz.service.config.oper;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;

/**
 * An "Add" operation invokes the {@link ConfigService add} method.
 */
public class CZSAddOperRequest extends CZSConfigOperRequest
{
	/**
	 * Constructs a CZSAddOperRequest.
	 * @param service A CZSAddOperRequest makes a request of this CZSService.
	 * @param request A CZSAddOperRequest passes this CZSServiceRequest to the CZSService.
	 * @param listener A CZSAddOperRequest sends the CZSService's response to this CZSServiceResponseListener.
	 */
	public CZSAddOperRequest(CZSService service, CZSServiceRequest request, CZSServiceResponseListener listener)
	{
		//pass the service, request, and response listener up to
		//the parent class to make the request complete the response
		//within the parent class
		super(service, request, listener, ZMSRequestTypes.ADD);
	}

	/**
	 * Makes the CZSServiceRequest against the CZSService.
	 * @return The CZSService's BaseResponse.
	 */
    public BaseResponse makeRequest()
    {
        CZFWLog.level2Trace("CZSAddOperRequest - makeRequest()"); //$NON-NLS-1$

		// In simulation mode no service call is made and the caller receives null rather than a
		// response, so listeners must tolerate a null response.
		if (CZAAppController.SIMULATING){return null;}

		byte requestType = getServiceRequest().getRequestType();
		// The request type is copied into the client data before the call, so the response can
		// later be matched to the operation that produced it.
		getServiceRequest().setClientData (new Byte (requestType));

        BaseResponse baseResponse = null;

        try
        {
            ConfigService beanStub = (ConfigService)getService().getServiceStub();
            // The false argument to createRequest is passed by every operation here except view,
            // which passes true.
            baseResponse = beanStub.add(createRequest(false));
        }
        catch(Exception ex)
        {
            // Any exception, including a failed stub cast, becomes a CommonResponse carrying an
            // error status, so the caller gets a non-null response outside simulation.
            OperationStatus os = createOperationStatus(ex, "CZ_CS_ADD_EXCEPTION");
            baseResponse = new CommonResponse(os);
            CZFWLog.exceptionTrace(ex);
        }

        return baseResponse;
    }
}

package com.dorvovan.zms.cz.service.config.oper;

import com.dorvovan.zms.common.basics.BaseRequest;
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
 * A "modify" operation invokes the {@link ConfigService modify} method.
 */
public class CZSModOperRequest extends CZSConfigOperRequest
{
	/**
	 * Constructs a CZSModOperRequest.
	 * @param service A CZSModOperRequest makes a request of this CZSService.
	 * @param request A CZSModOperRequest passes this CZSServiceRequest to the CZSService.
	 * @param listener A CZSModOperRequest sends the CZSService's response to this CZSServiceResponseListener.
	 */
	public CZSModOperRequest(CZSService service, CZSServiceRequest request, CZSServiceResponseListener listener)
	{
		//pass the service, request, and response listener up to
		//the parent class to make the request complete the response
		//within the parent class
		super(service, request, listener, ZMSRequestTypes.MODIFY);
	}

	/**
	 * Makes the CZSServiceRequest against the CZSService.
	 * @return The CZSService's BaseResponse.
	 */
    public BaseResponse makeRequest()
    {
        CZFWLog.level2Trace("CZSModOperRequest - makeRequest()"); //$NON-NLS-1$

		// In simulation mode no service call is made and null is returned, so listeners must
		// handle a null response.
		if (CZAAppController.SIMULATING){return null;}

		byte requestType = getServiceRequest().getRequestType();
		// The request type is stored as client data so the response can be tied back to this
		// operation.
		getServiceRequest().setClientData (new Byte (requestType));

        BaseResponse baseResponse = null;

        try
        {
            ConfigService beanStub = (ConfigService)getService().getServiceStub();
            BaseRequest baseRequest = createRequest(false);
			// The overwrite flag is taken from the service request; modify is the only operation
			// here that carries it over to the BaseRequest.
			baseRequest.setOverwrite(getServiceRequest().getOverwrite()) ;
			baseResponse = beanStub.modify(baseRequest) ;
        }
        catch(Exception ex)
        {
            // Exceptions are turned into an error CommonResponse rather than being thrown, so the
            // listener always receives a response.
            OperationStatus os = createOperationStatus(ex, "CZ_CS_MODIFY_EXCEPTION");
            baseResponse = new CommonResponse(os);
        }

        return baseResponse;
    }
}

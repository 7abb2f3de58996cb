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
 * A "view" operation invokes the {@link ConfigService get} method.
 */
public class CZSViewOperRequest extends CZSConfigOperRequest
{
	/**
	 * Constructs a CZSViewOperRequest.
	 * @param service A CZSViewOperRequest makes a request of this CZSService.
	 * @param request A CZSViewOperRequest passes this CZSServiceRequest to the CZSService.
	 * @param listener A CZSViewOperRequest sends the CZSService's response to this CZSServiceResponseListener.
	 */
	public CZSViewOperRequest(CZSService service, CZSServiceRequest request, CZSServiceResponseListener listener)
	{
		//pass the service, request, and response listener up to
		//the parent class to make the request complete the response
		//within the parent class
		super(service, request, listener, ZMSRequestTypes.GET);
	}

	/**
	 * Makes the CZSServiceRequest against the CZSService.
	 * @return The CZSService's BaseResponse.
	 */
    public BaseResponse makeRequest()
    {
        CZFWLog.level2Trace("CZSViewOperRequest - makeRequest()"); //$NON-NLS-1$

		// In simulation mode nothing is fetched and null is returned.
		if (CZAAppController.SIMULATING){return null;}

		byte requestType = getServiceRequest().getRequestType();
		// The request type is stored as client data so the reply can be identified as coming from
		// a view.
		getServiceRequest().setClientData (new Byte (requestType));

        BaseResponse baseResponse = null;

        try
        {
            ConfigService beanStub = (ConfigService)getService().getServiceStub();
            // View is the only operation that builds its request with true and calls get rather
            // than a modifying method.
            baseResponse = beanStub.get(createRequest(true));
        }
        catch(Exception ex)
        {
            // A failed get is returned as an error CommonResponse rather than being thrown.
            OperationStatus os = createOperationStatus(ex, "CZ_CS_VIEW_EXCEPTION");
            baseResponse = new CommonResponse(os);
        }

        return baseResponse;
    }
}

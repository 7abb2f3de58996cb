package com.dorvovan.zms.cz.service.config.oper;

import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceOperRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;

/**
 * Base class for configuration operations; sets the request type on the
 * CZSServiceRequest before handing it to the parent class.
 */
public abstract class CZSConfigOperRequest extends CZSServiceOperRequest
{
	/**
	 * Constructs a CZSConfigOperRequest.
	 * @param service A CZSConfigOperRequest makes a request of this CZSService.
	 * @param request A CZSConfigOperRequest passes this CZSServiceRequest to the CZSService.
	 * @param listener A CZSConfigOperRequest sends the CZSService's response to this CZSServiceResponseListener
	 * @param rt The requestType on the CZSServiceRequest.
	 */
	public CZSConfigOperRequest(CZSService service, CZSServiceRequest request, CZSServiceResponseListener listener, byte rt)
	{
		//pass the service, request, and response listener up to
		//the parent class to make the request complete the response
		//within the parent class
		super(service, setType(request, rt), listener);
	}

	/**
	 * Sets the request type on a CZSServiceRequest.
	 * @param request The CZSServiceRequest on which to set the request type.
	 * @param type The request type.
	 * @return The CZSServiceRequest with the request type set on it.
	 */
	private static CZSServiceRequest setType(CZSServiceRequest request, byte type)
	{
		// The type is set on the caller's own request object before the parent constructor runs,
		// so the request is changed in place and any other holder of it sees the new type.
		request.setRequestType(type);
		// This is a static helper so that it can be called inside the super() argument list, where
		// no instance method is allowed.
		return request;
	}
}

/*
 * Marks a service request as a list request and passes it on to the operation base class, which
 * receives it already typed. Its createRequest always delegates to the base class's one-argument
 * form with true.
 */
package com.dorvovan.zms.cz.service.list.oper;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceOperRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;

public abstract class CZSBaseListOperRequest extends CZSServiceOperRequest {

 /**
	 * Constructor for CZSBaseListOperRequest.
	 * @param service
	 * @param request
	 * @param callback
	 */
	public CZSBaseListOperRequest(CZSService service, 
			CZSServiceRequest request, 
			CZSServiceResponseListener callback) {
		// The type defaults to the LIST constant. Subclasses that need another list variant pass
		// their own type through the four-argument constructor.
		this(service, request, callback, ZMSRequestTypes.LIST);
	}

	public CZSBaseListOperRequest(CZSService service, 
			CZSServiceRequest request, 
			CZSServiceResponseListener callback,
			byte requestType) {
		// setType runs while the super call's arguments are evaluated, so the type is already on
		// the request when the base constructor sees it. A null request throws here.
		super(service, setType(request, requestType), callback);
	}	

	/*
	 * (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.base.event.CZSServiceOperRequest#createRequest()
	 */
	protected CommonRequest createRequest() {
		return createRequest(true);
	}
	
	/**
	 * Changes the given request in place and returns the same object, so it can be used inside a
	 * super call.
	 */
	private static CZSServiceRequest setType(CZSServiceRequest request,
			byte type) {
		request.setRequestType(type);
		return request;
	}		
}

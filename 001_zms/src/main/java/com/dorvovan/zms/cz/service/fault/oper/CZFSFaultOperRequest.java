package com.dorvovan.zms.cz.service.fault.oper;

import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceOperRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.fault.CZSFaultService;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Iterator;

public abstract class CZFSFaultOperRequest extends CZSServiceOperRequest {

	public CZFSFaultOperRequest(CZSService service, 
		CZSServiceRequest request, CZSServiceResponseListener respListener, 
		byte type) {
		// setType mutates the caller's request object, so the same request reused for another
		// operation keeps the last type written.
		super(service, setType(request, type), respListener);
	}//end CZFSFaultOperRequest
	
	/**
	 * Builds the outgoing request from the wrapped service request; includeFilter picks filter
	 * elements (used by get) over regular elements (add, delete, modify, sync).
	 */
	protected CommonRequest createRequest(boolean includeFilter) {
		CommonRequest cr = new CommonRequest(
			getServiceRequest().getRequestType(), 
			CZUser.instance.getSessionData());
		//If it's a filter, add filter elements, otherwise just add regular elements
		if (includeFilter) {
			getServiceRequest().addFilterRequestElements(cr);
		}else{
			getServiceRequest().addRequestElements(cr);
		}
		//Set the right service names
		String requestType = CZSFaultService.instance().getServiceRequestName();
		// Every element, whichever set was added, is stamped with the fault service name as both
		// requesting and requested service; an empty element set leaves the loop skipped.
		Iterator iter = cr.getKeys();
		while(iter.hasNext()) {
			Integer ival = (Integer)iter.next();
			CommonRequestElement reqElem =cr.getCommonRequestElement(ival);
			reqElem.setRequestingServiceType(requestType);
			reqElem.setRequestedServiceType(requestType);
		}//end while iter has another
		
		//Set offline
		cr.setOffline(CZAAppController.IS_DB_ONLY);

		// Offline is set from the database-only flag on every request, filtered or not.
		return cr;
	}//end createRequest
	
	/**
	 * Sets the request type on the request and returns it; static so it can
	 * be called inside the super(...) call of the constructor.
	 */
	private static CZSServiceRequest setType(CZSServiceRequest request, 
											  byte type) {
		request.setRequestType(type);
		return request;
	}//end setType
}

/*
 * A list operation that writes a trace line when a request is made and otherwise keeps all of its
 * inherited list behaviour.
 */
package com.dorvovan.zms.cz.service.list.oper;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.list.CZSListService;

public class CZSListAllOperRequest extends CZSListOperRequest {

	/**
	 * Constructor for CZSListAllOperRequest.
	 * @param service
	 * @param listRequest
	 * @param callback
	 */
	public CZSListAllOperRequest(
		CZSListService service,
		CZSListServiceRequest listRequest,
		CZSServiceResponseListener callback) {
		super(service, listRequest, callback);
	}

	public BaseResponse makeRequest() {
		CZFWLog.level2Trace("CZSListAllOperRequest - makeRequest()");
		// The response comes unchanged from the parent class. The trace above is the only added
		// step.
		return super.makeRequest();
	}

}

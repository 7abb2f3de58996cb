/*
 * Sends a DELETE request to the fault service. The constructor sets DELETE as the request type on
 * the supplied request. makeRequest passes the non-filter request built by createRequest to the
 * stub's delete call.
 */
package com.dorvovan.zms.cz.service.fault.oper;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.fm.fs.FsBean.FaultService;

public class CZFSDeleteOperRequest extends CZFSFaultOperRequest {

	public CZFSDeleteOperRequest(CZSService service,
		CZSServiceRequest request, CZSServiceResponseListener respListener) {
		super(service, request, respListener, 
			  ZMSRequestTypes.DELETE);
	}
	
	

	public BaseResponse makeRequest() {
		BaseResponse resp = null;
		try {
			FaultService bean = (FaultService)getService().getServiceStub();
			resp = bean.delete(createRequest(false));
		}
		catch (Exception e) {
			// The exception is logged, then wrapped in a failure status named
			// CZ_FS_DELETE_EXCEPTION, so makeRequest returns a response rather than throwing.
			CZFWLog.addException(e);
			OperationStatus status = createOperationStatus(e,
				"CZ_FS_DELETE_EXCEPTION");
			resp = new CommonResponse(status);
		}
		return resp;
	}
}// End CZFSDeleteOperRequest

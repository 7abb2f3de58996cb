/*
 * Sends a MODIFY request to the fault service. The constructor sets MODIFY as the request type on
 * the supplied request. makeRequest stores that type as client data, then builds a non-filter
 * request and passes it to the stub's modify call.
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

public class CZFSModifyOperRequest extends CZFSFaultOperRequest {

	public CZFSModifyOperRequest(CZSService service,
		CZSServiceRequest request, CZSServiceResponseListener respListener) {
		super(service, request, respListener, 
			ZMSRequestTypes.MODIFY);
	}
	
	public BaseResponse makeRequest() {
		BaseResponse resp = null;
		//Pass the request type as client data
		getServiceRequest().setClientData(
			new Byte(getServiceRequest().getRequestType()));
		try {
			FaultService bean = (FaultService)getService().getServiceStub();
			resp = bean.modify(createRequest(false));
		}
		catch(Exception e) {
			// Any exception is logged and turned into a failure response, so makeRequest returns a
			// response object rather than throwing.
			CZFWLog.addException(e);
			OperationStatus status = createOperationStatus(e,
				"CZ_FS_DELETE_EXCEPTION");
			resp = new CommonResponse(status);
		}
		return resp;
	}//end makeRequest
}

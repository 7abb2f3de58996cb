/*
 * Sends an ADD request to the fault service. The constructor sets ADD as the request type on the
 * supplied request. makeRequest builds a non-filter request and passes it to the stub's add call,
 * and any exception becomes a failure response instead of being thrown.
 */
package com.dorvovan.zms.cz.service.fault.oper;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.fm.fs.FsBean.FaultService;

public class CZFSAddOperRequest extends CZFSFaultOperRequest {

	public CZFSAddOperRequest(CZSService service, CZSServiceRequest request,
			CZSServiceResponseListener respListener) {
		super(service, request, respListener, 
			  ZMSRequestTypes.ADD);
	}//end CZFSAddOperRequest
	
	public BaseResponse makeRequest() {
		BaseResponse resp = null;
		// In simulation mode no call is made and null is returned, so there is no response object
		// at all.
		if (CZAAppController.SIMULATING) {
			return null;
		}
		try {
			FaultService bean = (FaultService)getService().getServiceStub();
			resp = bean.add(createRequest(false));
		}
		catch (Exception e) {
			OperationStatus status = createOperationStatus(e,
				"CZ_FS_ADD_EXCEPTION");
			resp = new CommonResponse(status);
		}
		return resp;
	}
}

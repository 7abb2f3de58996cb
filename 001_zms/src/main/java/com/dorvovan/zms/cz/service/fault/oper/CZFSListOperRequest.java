/*
 * Sends a list request to the fault service. It relies on CZSBaseListOperRequest to build the
 * request and hands the result of createRequest to the stub's list call. It extends a different
 * base than the other fault operations, so this class sets no request type itself.
 */
package com.dorvovan.zms.cz.service.fault.oper;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.list.oper.CZSBaseListOperRequest;
import com.dorvovan.zms.fm.fs.FsBean.FaultService;

public class CZFSListOperRequest extends CZSBaseListOperRequest {

	public CZFSListOperRequest(CZSService service,
		CZSServiceRequest request, CZSServiceResponseListener respListener) { 
		super(service, request, respListener);
	}//end CZFSListOperRequest
	
	public BaseResponse makeRequest() {		
		BaseResponse resp = null;
		if (CZAAppController.SIMULATING) {
			return null;
		}
		try {
			FaultService bean = (FaultService)getService().getServiceStub();
			resp = bean.list(createRequest());
		}
		catch (Exception e) {
			// The exception is logged with a context message, then wrapped in a failure status
			// named CZ_FS_LIST_EXCEPTION, so the caller gets a response instead of an exception.
			CZFWLog.addException("Trouble making an FS list request", e);
			OperationStatus status = createOperationStatus(e, "CZ_FS_LIST_EXCEPTION");
			resp = new CommonResponse(status);
		}
		
		return resp;
	} //end makeRequest
}//end CZFSListOperRequest

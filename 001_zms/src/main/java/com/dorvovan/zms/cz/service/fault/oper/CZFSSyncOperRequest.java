/*
 * Sends a SYNC request to the fault service and passes null as the response listener to the
 * superclass. The request type is set to SYNC, but makeRequest sends the built non-filter request
 * through the stub's modify call. Failures are logged and returned as CZ_FS_SYNC_EXCEPTION
 * responses.
 */
package com.dorvovan.zms.cz.service.fault.oper;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.fm.fs.FsBean.FaultService;

public class CZFSSyncOperRequest extends CZFSFaultOperRequest {

	public CZFSSyncOperRequest(CZSService service, CZSServiceRequest request) {
		super(service, request, null,  ZMSRequestTypes.SYNC);
	}//end CZFSSyncOperRequest
	
	public BaseResponse makeRequest() {
		BaseResponse resp = null;
		try {
			FaultService bean = (FaultService)getService().getServiceStub();
			resp = bean.modify(createRequest(false));
		}
		catch (Exception e) {
			CZFWLog.addException(e);
			OperationStatus status = createOperationStatus(e,
				"CZ_FS_SYNC_EXCEPTION");
			resp = new CommonResponse(status);
		}
		return resp;
	}//end makeRequest
}

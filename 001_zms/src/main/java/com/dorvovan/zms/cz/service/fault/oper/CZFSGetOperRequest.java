/*
 * Sends a GET request to the fault service and picks records by filter. makeRequest stores the
 * request type as client data on the service request. It then builds the request from the filter
 * elements and sends it through the stub's get call. Failures are logged and returned as a failure
 * response.
 */
package com.dorvovan.zms.cz.service.fault.oper;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.fm.fs.FsBean.FaultService;

public class CZFSGetOperRequest extends CZFSFaultOperRequest {

	public CZFSGetOperRequest(CZSService service,
		CZSServiceRequest request, CZSServiceResponseListener respListener) {
		super(service, request, respListener, 
			  ZMSRequestTypes.GET);
	}	//end CZFSGetOperRequest
	
	public BaseResponse makeRequest() {
		BaseResponse resp = null;
		// Simulation mode skips the call and returns null.
		if (CZAAppController.SIMULATING) {
			return null;
		}
		//Pass the request type as client data
		getServiceRequest().setClientData(
			new Byte(getServiceRequest().getRequestType()));
		try {
			FaultService bean = (FaultService)getService().getServiceStub();
			// Passing true makes createRequest add the filter elements instead of the regular
			// elements.
			resp = bean.get(createRequest(true));
		}
		catch (Exception e) {
			CZFWLog.addException(e);
			OperationStatus status = createOperationStatus(e,
				"CZ_FS_VIEW_EXCEPTION");
			resp = new CommonResponse(status);
		}//end catch exception
		return resp;
	}
}//end CZFSGetOperRequest

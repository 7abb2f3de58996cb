/*
 * Sends an admin-service request through the service's stub and returns the outcome as a
 * BaseResponse. makeRequest casts the stub to AdminService and sends it the message built by
 * createRequest. On any exception it logs the error and wraps an OperationStatus made from it in a
 * CommonResponse, so callers get a response instead of an exception. While the app controller is
 * simulating, no call is made and null is returned.
 */
package com.dorvovan.zms.cz.service.admin.oper;

import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceOperRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;

public class CZASOperRequest extends CZSServiceOperRequest {

	public CZASOperRequest(CZSService service, CZSServiceRequest request, CZSServiceResponseListener listener) {
		super(service, request, listener);
	}

	public BaseResponse makeRequest() {
		BaseResponse resp = null; 
		if(CZAAppController.SIMULATING){
			return resp;
		} else {
			try {
				AdminService bean=(AdminService)getService().getServiceStub();
				resp=bean.makeRequest(createRequest());
			} catch (Exception e){
				CZFWLog.level3Trace("Exception in making ADS MODIFY request.\n"+e.toString());
				OperationStatus status = createOperationStatus(e, "CZ_ADS_MODIFY_EXCEPTION");
				resp = new CommonResponse(status);
			}	
		
		}
		return resp;
	}
	protected CommonRequest createRequest(){
		CommonRequest cr = null;
		// Only GET requests pass true to the inherited builder; every other request type passes
		// false.
		if (getServiceRequest().getRequestType() == ZMSRequestTypes.GET){
			cr = createRequest(true);
		}
		else{
			cr = createRequest(false);
		}
		return cr;
	}
}

/*
 * Sends a LIST request through the performance service stub and returns its reply. The constructor
 * accepts only a CZSListServiceRequest and tags it with the LIST type. makeRequest builds the
 * message and sends it, converting exceptions into a CZ_PS_SEND_EXCEPTION response. Simulation
 * mode returns null.
 */
package com.dorvovan.zms.cz.service.perf.oper;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.ps.PsBean.PerformanceService;

 public class CZSListOperRequest extends CZSPerfOperRequest {
	
	 public CZSListOperRequest( 
						CZSService service, 
						CZSListServiceRequest req, 
						CZSServiceResponseListener listener)
	 {
	 	super( service, req, listener, ZMSRequestTypes.LIST );
	}

	public BaseResponse makeRequest( ) 
	{
		CommonResponse resp = null;

		if (CZAAppController.SIMULATING) {
			return null;
		}

		// The stub comes from the plain CZSService without a cast to CZSPerfService, so only the
		// stub itself must be a PerformanceService.
		CZSService service = getService();
		PerformanceService perfStub = 
					(PerformanceService) service.getServiceStub();
		getServiceRequest();

		try {
			// Unlike the other operations here, the list request is built with the flag argument
			// true.
			CommonRequest req = createRequest( true );
			resp = perfStub.sendRequest( req );
		} 
		catch (Exception e) {
			OperationStatus oper = createOperationStatus( e, "CZ_PS_SEND_EXCEPTION");
			resp = new CommonResponse( oper );
		}
		
		return resp;
	}

}

/*
 * Sends a get-historical-stats request through the performance service stub and returns its
 * response. makeRequest first stores the request type byte as client data on the service request.
 * It then builds the message with the inherited createRequest and sends it. Any exception becomes
 * a CommonResponse with a CZ_PS_SEND_EXCEPTION status, and simulation mode returns null without
 * sending.
 */
package com.dorvovan.zms.cz.service.perf.oper;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.ps.PsBean.PerformanceService;

 public class CZSGetHistoricalStatsOperRequest extends CZSPerfOperRequest {
	
	 public CZSGetHistoricalStatsOperRequest( 
							CZSService service, 
							CZSServiceRequest req, 
							CZSServiceResponseListener listener)
	 {
		super( service, req, listener, ZMSRequestTypes.PS_GET_HISTORICAL_STATS );
	 }
	
	 public BaseResponse makeRequest( ) 
	 {
		CommonResponse resp = null;

		if (CZAAppController.SIMULATING) {
			return null;
		}

		CZSPerfService perfService = (CZSPerfService) getService();
		PerformanceService perfStub = (PerformanceService) perfService.getServiceStub();
		CZSServiceRequest servReq = getServiceRequest();

		// Stores the type on the shared service request itself, before the request is built and
		// sent, so it is present on that object afterward.
		servReq.setClientData( new Byte( ZMSRequestTypes.PS_GET_HISTORICAL_STATS ));

		try {
			CommonRequest req = createRequest();
			resp = perfStub.sendRequest( req );
		} 
		catch (Exception e) {
			// The failure is returned as a response so the caller's listener path sees it the same
			// way as a normal reply.
			OperationStatus oper = createOperationStatus( e, "CZ_PS_SEND_EXCEPTION");
			resp = new CommonResponse( oper );
		}
		
		return resp;
	 }

}

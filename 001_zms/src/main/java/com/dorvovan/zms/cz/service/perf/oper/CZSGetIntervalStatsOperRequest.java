/*
 * Fetches interval statistics from the performance service stub. makeRequest requires the service
 * request to be an interval request, builds the message with the inherited createRequest, and
 * sends it. Any exception during building or sending becomes a CommonResponse with a
 * CZ_PS_SEND_EXCEPTION status. Simulation mode returns null without contacting the service.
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
import com.dorvovan.zms.cz.service.perf.event.CZSPerfServiceIntervalRequest;
import com.dorvovan.zms.ps.PsBean.PerformanceService;

public class CZSGetIntervalStatsOperRequest extends CZSPerfOperRequest {
	
	public CZSGetIntervalStatsOperRequest( 
						CZSService service, 
						CZSServiceRequest req, 
						CZSServiceResponseListener reqListener)
	{
		super( service, req, reqListener, ZMSRequestTypes.PS_GET_INTERVAL_STATS );
	}

	public BaseResponse makeRequest( ) 
	{
		CommonResponse resp = null;

		if (CZAAppController.SIMULATING) {
			return null;
		}

		CZSPerfService perfService = (CZSPerfService) getService();
		PerformanceService perfStub = (PerformanceService) perfService.getServiceStub();
		// The request given to the constructor must be a CZSPerfServiceIntervalRequest, or this
		// cast throws before anything is sent and outside the try block.
		CZSPerfServiceIntervalRequest servReq = 
					(CZSPerfServiceIntervalRequest) getServiceRequest();

		try {
			// Builds the message from the service request whose type the constructor set to
			// PS_GET_INTERVAL_STATS.
			CommonRequest req = createRequest();
			resp = perfStub.sendRequest( req );
		} 
		catch (Exception e) {
			// Building and sending failures are both caught here and returned as an error
			// response.
			OperationStatus oper = createOperationStatus( e, "CZ_PS_SEND_EXCEPTION");
			resp = new CommonResponse( oper );
		}
		
		return resp;
	}

}

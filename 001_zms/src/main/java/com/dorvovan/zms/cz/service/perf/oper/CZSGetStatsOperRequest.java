/*
 * Requests current statistics from the performance service stub and returns its reply. The
 * constructor tags the service request as PS_GET_STATS, and makeRequest builds the message with
 * the inherited createRequest before sending it. Exceptions are caught and returned as a
 * CZ_PS_SEND_EXCEPTION response, and simulation mode returns null.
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

public class CZSGetStatsOperRequest extends CZSPerfOperRequest {
	
	public CZSGetStatsOperRequest( CZSService service, CZSServiceRequest req,
									CZSServiceResponseListener reqListener)
	{
		super( service, req, reqListener, ZMSRequestTypes.PS_GET_STATS );
	}


	/**
	 * Overrides the base request hook; the response it returns is null only in simulation mode,
	 * otherwise the service reply or an error response.
	 */
	@Override
	public BaseResponse makeRequest() 
	{
		CommonResponse resp = null;

		if (CZAAppController.SIMULATING) {
			return null;
		}

		// The service must be a CZSPerfService; this cast runs outside the try, so a wrong type
		// throws instead of yielding an error response.
		CZSPerfService perfService = (CZSPerfService) getService();
		PerformanceService perfStub = (PerformanceService) perfService.getServiceStub();
		getServiceRequest();

			try {
				CommonRequest req = createRequest();
				resp = perfStub.sendRequest( req );
			} 
			catch (Exception e) {
				// Any build or send failure is turned into a response carrying
				// CZ_PS_SEND_EXCEPTION.
				OperationStatus oper = createOperationStatus( e, "CZ_PS_SEND_EXCEPTION");
				resp = new CommonResponse( oper );
			}
		
		return resp;
	}

}

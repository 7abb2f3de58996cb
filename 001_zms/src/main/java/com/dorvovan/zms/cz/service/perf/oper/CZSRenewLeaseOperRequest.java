/*
 * Renews the lease on a running stats poll and returns the service's reply. makeRequest builds a
 * PollRequest with the renew type, the user's session data and the lease id held by the service
 * request. It traces the request and sends it through the performance stub. Exceptions are
 * returned as a CZ_PS_SEND_EXCEPTION response, and simulation mode returns null without sending.
 */
package com.dorvovan.zms.cz.service.perf.oper;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.PollRequest;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.cz.service.perf.event.CZSPerfServiceRequest;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.ps.PsBean.PerformanceService;

public class CZSRenewLeaseOperRequest extends CZSPerfOperRequest {

	public CZSRenewLeaseOperRequest( CZSService service, 
									 CZSServiceRequest request,
									 CZSServiceResponseListener reqListener )
	{
		super( service, request, reqListener, 
			ZMSRequestTypes.PS_RENEW_STATS_POLL);
	}
	
	@Override
	public BaseResponse makeRequest() {
		CommonResponse resp = null;
		long leaseId = 0;
		String topicName = null;

		if (CZAAppController.SIMULATING) {
			return null;
		}

		CZSPerfService perfService = (CZSPerfService) getService();
		PerformanceService perfStub = 
					(PerformanceService) perfService.getServiceStub();
		// The request passed to the constructor must be a CZSPerfServiceRequest; this cast is
		// outside the try, so another type throws rather than producing an error response.
		CZSPerfServiceRequest servReq = 
					(CZSPerfServiceRequest) getServiceRequest();


		try {
			// Only the lease id identifies the poll being renewed; no topic name or polling
			// interval is sent.
			PollRequest pollReq = 
				new PollRequest( ZMSRequestTypes.PS_RENEW_STATS_POLL,
						CZUser.instance.getSessionData(),
						servReq.getLeaseId() );

			// The trace text relies on the poll request's string form.
			CZFWLog.level3Trace( "Send request to renew lease " + pollReq);
			resp = perfStub.sendRequest( pollReq);
		} catch (Exception e) {
			// A failed send is reported through the returned response, not thrown.
			OperationStatus oper = createOperationStatus( e, "CZ_PS_SEND_EXCEPTION");
			resp = new CommonResponse( oper );
		} 
		
		return resp;
	}

}

/*
 * Sends a clear-statistics poll request to the performance service stub and returns the service's
 * response, or an error response built from any exception. The base constructor has already
 * stamped the clear-stats type into the service request. makeRequest reads that request's topic
 * name, polling interval and data. It then builds a PollRequest with the current user's session
 * data and sends it. In simulation mode nothing is sent and null is returned.
 */
package com.dorvovan.zms.cz.service.perf.oper;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.PollRequest;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.cz.service.perf.event.CZSPerfServiceRequest;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.ps.PsBean.PerformanceService;

 public class CZSClearStatsOperRequest extends CZSPerfOperRequest {
	
	 public CZSClearStatsOperRequest(CZSService service, CZSServiceRequest req,
					CZSServiceResponseListener listener )
	 {
		super( service, req, listener, 
					ZMSRequestTypes.PS_CLEAR_STATS );
	 }

	 public BaseResponse makeRequest( ) 
	 {
		CommonResponse resp = null;
		String topicName = null;

		// Callers must accept a null response here, since no request reaches the service while
		// simulating.
		if (CZAAppController.SIMULATING) {
			return null;
		}

		CZSPerfService perfService = (CZSPerfService) getService();
		PerformanceService perfStub = 
					(PerformanceService) perfService.getServiceStub();
		// The request passed to the constructor must be a CZSPerfServiceRequest, or this cast
		// throws outside the try block and no error response is built.
		CZSPerfServiceRequest servReq = 
					(CZSPerfServiceRequest) getServiceRequest();

		if (servReq.getTopicName() != null)
			topicName = servReq.getTopicName();

		try {
			PollRequest pollReq = 
				new PollRequest(ZMSRequestTypes.PS_CLEAR_STATS,
						CZUser.instance.getSessionData(), 
						servReq.getPollingInterval(), topicName);

			// Adds the service request's data to the poll request before it is sent.
			setRequestElements(servReq.getData(), pollReq);

			// if there are no elements, there's no point in polling...
			pollReq.getCommonRequestElement(0).getData();
			// If reading element 0 above throws, this send is skipped and the catch block returns
			// an error response instead.
			resp = perfStub.sendRequest( pollReq);
		} 
		catch (Exception e) {
			// Any exception from building or sending is wrapped, so the caller gets a response
			// carrying a CZ_PS_POLL_EXCEPTION status rather than an exception.
			OperationStatus oper = createOperationStatus( e, "CZ_PS_POLL_EXCEPTION");
			resp = new CommonResponse( oper );
		}
		
		return resp;
	 }

}

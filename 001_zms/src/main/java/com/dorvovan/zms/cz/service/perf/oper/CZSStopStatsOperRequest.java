/*
 * Stops a stats poll and releases its temporary subscriber. makeRequest sends a stop PollRequest
 * carrying the session data, lease id and topic name from the service request. It then closes the
 * subscriber recorded in the request's subscriber data. The two steps are independent: the close
 * runs even if the send failed. A failure to close replaces whatever response the send produced
 * with a CZ_PS_REMOVE_SUB_EXCEPTION status.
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

public class CZSStopStatsOperRequest extends CZSPerfOperRequest {
	
	public CZSStopStatsOperRequest( CZSService service, CZSServiceRequest req,
									CZSServiceResponseListener listener ) 
	{
		super( service, req, listener, ZMSRequestTypes.PS_STOP_STATS_POLL );
	}

	public BaseResponse makeRequest( ) 
	{

		CommonResponse resp = null;
		String topicName = null;

		if (CZAAppController.SIMULATING) {
			return null;
		}

		CZSPerfService perfService = (CZSPerfService) getService();
		PerformanceService perfStub = (PerformanceService) perfService.getServiceStub();
		perfService.getEventManager();
		// The request must be a CZSPerfServiceRequest; it supplies the lease id, topic name and
		// subscriber data used below.
		CZSPerfServiceRequest servReq = (CZSPerfServiceRequest) getServiceRequest();

		if (servReq.getTopicName() != null)
			topicName = servReq.getTopicName();

		try {
			// The lease id and topic name tell the service which poll to stop.
			PollRequest pollReq = new PollRequest(ZMSRequestTypes.PS_STOP_STATS_POLL,
									CZUser.instance.getSessionData(), servReq.getLeaseId(),
									topicName);
			resp = perfStub.sendRequest( pollReq );
		} catch (Exception e) {
			// A send failure is kept as the response, but the cleanup below still runs.
			OperationStatus oper = createOperationStatus( e, "CZ_PS_POLL_EXCEPTION");
			resp = new CommonResponse( oper );
		}
		
		// delete the temporary subscriber, if any
		try {
			// If the subscriber data or its subscriber is null, the calls below throw and the
			// catch turns that into the remove-subscriber error response.
			CZSPollSubscriberData subData = servReq.getSubscriberData();
			CZFWLog.level3Trace( "eventManager.removeSubscriber( " + subData.getTopicName() + " )");
			subData.getSubscriber().close();
		} catch (Exception e) {
			OperationStatus oper = createOperationStatus( e, "CZ_PS_REMOVE_SUB_EXCEPTION");
			// This replaces any earlier response, including a successful stop reply, so a close
			// failure is what the caller sees.
			resp = new CommonResponse( oper );
		}
		
		return resp;
		
	}
}

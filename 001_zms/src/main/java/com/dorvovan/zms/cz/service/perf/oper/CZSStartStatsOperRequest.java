package com.dorvovan.zms.cz.service.perf.oper;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventManager;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.PollRequest;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.cz.service.perf.event.CZSPerfServiceRequest;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.ps.PsBean.PerformanceService;

import javax.swing.JFrame;

/**
 * Starts statistics polling: creates a temporary subscriber, attaches the event listener, then
 * sends a poll request naming the subscriber's topic.
 */
public class CZSStartStatsOperRequest extends CZSPerfOperRequest {
	
	/**
	 * Constructor
	 * 
	 * @param service the service
	 * @param req the service request
	 * @param listener the response listener
	 * @param eventListener the listener for the polled events
	 */
	public CZSStartStatsOperRequest( 
							CZSService service, 
							CZSServiceRequest req, 
							CZSServiceResponseListener listener,
							EventListenerItf eventListener )
	{
		super( service, req, listener, ZMSRequestTypes.PS_START_STATS_POLL );
		// The base constructor has already started the thread that runs makeRequest, which waits
		// until these fields are set.
		synchronized (this) {
			this.eventListener = eventListener;
			// The cast requires the service to be a CZSPerfService and throws otherwise.
			eventManager = ((CZSPerfService)service).getEventManager();
			constructed = true;
			notifyAll();
		}
	}

	/**
	 * Perform the request
	 */
	public BaseResponse makeRequest( ) 
	{
		CommonResponse resp = null;
		EventSubscriber subscriber = null;
		String topicName = null;
		
		if (CZAAppController.SIMULATING) {
			return null;
		}

		synchronized (this) {
			while (!constructed) {
				try {
					wait();
				} catch (InterruptedException e) {
				}
			}
		}

		CZSPerfService perfService = (CZSPerfService) getService();
		PerformanceService perfStub = (PerformanceService) perfService.getServiceStub();
		CZSPerfServiceRequest servReq = (CZSPerfServiceRequest) getServiceRequest();
		
		// Create the subscriber
		if (eventManager == null) {
			eventManager = perfService.getEventManager();
		}
		try {
			subscriber = eventManager.createTemporarySubscriber();
			topicName = subscriber.getTopicName();
			subscriber.addEventListener( eventListener );
		} catch (Exception e) {
			// If subscriber setup fails, the poll request is never sent and this error response is
			// returned.
			OperationStatus oper = createOperationStatus(e,"CZ_PS_ADD_SUB_EXCEPTION");
			resp = new CommonResponse( oper );
		}
		
		if (resp == null ) {
			// Stored on the service request so the stop operation can later close the same
			// subscriber.
			servReq.setClientData( new CZSPollSubscriberData( topicName, subscriber ) );
			try {
				PollRequest pollReq = 
					new PollRequest(ZMSRequestTypes.PS_START_STATS_POLL, CZUser.instance.getSessionData(),servReq.getPollingInterval(), topicName);

				// add additional elements to the request
				setRequestElements( servReq.getData(), pollReq);
				resp = perfStub.sendRequest( pollReq );
			} catch (Exception e) {
				OperationStatus oper = createOperationStatus(e,"CZ_PS_SEND_EXCEPTION");
				resp = new CommonResponse( oper );
				// A failed send closes the subscriber just created, so no orphaned subscriber
				// remains.
				dispose( subscriber );
			}
		}
		return resp;
	}

	/**
	 * Dispose of the subscriber
	 */
	public void dispose( EventSubscriber subscriber ) 
	{
		try {
			subscriber.close();
		} catch (Exception e) {
			String msg = CZSPerfService.getErrorString( "cleanupException") + "\n" + e;
			CZFWOptionDialog.showError( new JFrame(), msg );
		}
	}
	
	private EventListenerItf eventListener = null;
	private EventManager eventManager;
	// Set by the constructor once the fields above are; no initializer, as one would run after
	// the base constructor has started the thread.
	private boolean constructed;
}

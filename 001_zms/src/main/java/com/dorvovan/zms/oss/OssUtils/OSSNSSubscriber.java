/*
 * Registers event listeners with the event manager and returns the subscriber, so the caller can
 * keep it. The constructor sets the manager URL once, from the JNDILocation resource value or else
 * localhost port 7001. Each subscribe call then builds a fresh EventManager against that URL and
 * stores it in a field, replacing the one before. nsSubscribe uses a CS notification filter.
 * fsSubscribe uses an FS filter, except that the subject Trap_Event subscribes to the fixed
 * trap-event topic. Failures inside the try blocks are logged and rethrown as OSSErrorException.
 */
package com.dorvovan.zms.oss.OssUtils;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.events.CSNotificationFilter;
import com.dorvovan.zms.common.events.EventConstants;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventManager;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.events.FSNotificationFilter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.oss.OssCommon.OSSErrorException;
import com.dorvovan.zms.oss.OssServer.OSSGatewayResMgr;

public class OSSNSSubscriber{
	public OSSNSSubscriber() {
		url = OSSGatewayResMgr.resHandle.getValue("JNDILocation");

		// A null lookup result falls back to the local default URL.
		if (url == null) {
			Debug.trace("OSS", 3, "OSSNSSubscriber: Event Manager URL not provided. Use EventManagerLocation System property to change default (localhost) if desired.");
			url = "t3://localhost:7001";
		}
	}

	/**
	 * Subscribes the listener to the subject for this session and entity handle; the listener is
	 * attached only after the subscriber has been created.
	 */
	public EventSubscriber nsSubscribe(SessionData sd, EntityHandle handle,
			String subject, EventListenerItf eventListener)
			throws OSSErrorException {
		// Declare all variables
		CSNotificationFilter filter;
		EventSubscriber subscriber = null;

		// Get eventMgr
		eventManager = new EventManager(url);

		try {
			// Use EventManager to create subscriber to specific topic and
			// interested events
			filter = new CSNotificationFilter();
			subscriber = eventManager.createSubscriber(sd, handle, subject,
					filter);
			
			subscriber.addEventListener(eventListener);
			return subscriber;
		} catch (ZMSException zmse) {
			Debug.trace("OSS", 1, "OSSNSSubscriber: error in registering "+zmse);
			
			throw new OSSErrorException(
					"OSSNSSubscriber: error in registering to EventManager...",
					"Failure", "NOTIFICATION_FAILURE", null);

		} catch (java.lang.Exception e) {
			Debug.trace("OSS", 1, "OSSNSSubscriber: error in processing register "+e);
			throw new OSSErrorException("OSSNSSubscriber: error in  registering..."+ subject,
					"Failure", "EVENTMANAGER_REGISTATION_ERROR", null);
		}
	}

	public EventSubscriber fsSubscribe(SessionData sd, EntityHandle handle,
			String subject, EventListenerItf eventListener)
			throws OSSErrorException {
		// Declare all variables
		FSNotificationFilter filter;
		EventSubscriber subscriber = null;

		// Get eventMgr
		if (subject.equals("Trap_Event")) {

			eventManager = new EventManager(url);

			try {
				// Use EventManager to create subscriber to the trap event topic
				filter = new FSNotificationFilter();
				// Only the topic is passed here, so sd and handle play no part in a trap-event
				// subscription.
				subscriber = eventManager.createSubscriber(EventConstants.FSNotifyTopics.TRAPEVENT);

				subscriber.addEventListener(eventListener);
				return subscriber;
			} catch (java.lang.Exception e) {
				Debug.trace("OSS", 1,"OSSNSSubscriber: error in processing register " + e);
				throw new OSSErrorException("OSSNSSubscriber: error in  registering..."+ subject,
						"Failure", "EVENTMANAGER_REGISTATION_ERROR", null);
			}

		} else {
			eventManager = new EventManager(url);

			try {
				// Use EventManager to create subscriber to specific topic and
				// interested events
				filter = new FSNotificationFilter();
				subscriber = eventManager.createSubscriber(sd, handle, subject,filter);
				subscriber.addEventListener(eventListener);
			} catch (java.lang.Exception e) {
				Debug.trace("OSS", 1, "OSSNSSubscriber: error in processing register "+ e);
				throw new OSSErrorException(
						"OSSNSSubscriber: error in  registering..." + subject,
						"Failure", "EVENTMANAGER_REGISTATION_ERROR", null);
			}

			return subscriber;

		}

	}

	// Data members

	private String url = null;
	/**
	 * Overwritten by every subscribe call, so only the most recent manager is held.
	 */
	private EventManager eventManager;

}

/*
 * Subscribes exactly as the superclass does, but first wraps the caller's listener in a new
 * CZFWOnEventProcessor, so the event subscriber is registered with the wrapper rather than with
 * the listener itself.
 */
package com.dorvovan.zms.cz.framework.notification;

import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.framework.utils.CZFWOnEventProcessor;

/**
 * Subscriber that wraps listeners in a CZFWOnEventProcessor.
 */
public class CZFWSwingSubscriber extends CZFWSubscriber {
	 public EventSubscriber subscribe(EntityHandle entityHandle, String subject, EventListenerItf listener ) {
		 // A new wrapper is made on every call, so the same listener subscribed twice is held by
		 // two separate wrappers.
		 CZFWOnEventProcessor onEventProcessor = new CZFWOnEventProcessor(listener);
		 return super.subscribe(entityHandle, subject, onEventProcessor);
	 }	

	 public EventSubscriber addSubscriber(String subject,
	                                      EventListenerItf listener ) {
		 CZFWOnEventProcessor onEventProcessor = new CZFWOnEventProcessor(listener);
		 return super.addSubscriber(subject,onEventProcessor);
	 }
} // CZFWSwingSubscriber

/*
 * Pairs a topic name with the event subscriber listening on it. One is stored as client data when
 * stats polling starts, and the stop operation reads it back to close the subscriber.
 */
package com.dorvovan.zms.cz.service.perf.oper;

import com.dorvovan.zms.common.events.EventSubscriber;

public class CZSPollSubscriberData {

	public CZSPollSubscriberData() {
	}
	
	public CZSPollSubscriberData( String topicName, EventSubscriber subscriber ) {
		setTopicName( topicName );
		setSubscriber( subscriber );
	}
	
	public String getTopicName() {
		return topicName;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}

	public EventSubscriber getSubscriber() {
		return subscriber;
	}

	public void setSubscriber(EventSubscriber subscriber) {
		this.subscriber = subscriber;
	}

	/**
	 * Stays null when built with the no-argument constructor until setTopicName is called.
	 */
	private String topicName = null;
	private EventSubscriber subscriber;
}

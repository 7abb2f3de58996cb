/*
 * Carries one event object, its session and a publish-on-rollback flag as a serializable unit; the
 * constructor sets all three through the setters, and the getters return the stored values
 * unchanged.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.ads.AdsData.SessionData;

import java.io.Serializable;

/* 
 * Internal class to hold event data.
 * 
 */
public class CSEventData implements Serializable {

	/**
	 * Keep this value fixed so serialized copies of this class still deserialize.
	 */
	public static final long serialVersionUID = 6128769007993549344L;
	
	/**
	 * Serializing this object succeeds only if the event and session values are serializable too.
	 */
	private Object event;
	private boolean publishOnRollback;
	private SessionData session;
	
	public CSEventData(SessionData session, Object event, boolean publishOnRollback) {
		setSession(session);
		setEvent(event);
		setPublishOnRollback(publishOnRollback);
	}
	
	public void setEvent(Object event) {
		this.event = event;
	}
	
	public void setPublishOnRollback(boolean val) {
		this.publishOnRollback = val;
	}
	
	public void setSession(SessionData session) {
		this.session = session;
	}
	
	public Object getEvent() {
		return (event);
	}
	
	public boolean getPublishOnRollback() {
		return (publishOnRollback);
	}
	
	public SessionData getSession() {
		return (session);
	}
}

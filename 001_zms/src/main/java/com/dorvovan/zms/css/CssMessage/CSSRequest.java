package com.dorvovan.zms.css.CssMessage;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.messages.CommonRequest;

/**
 * Request type for the CSS service that adds a priority to CommonRequest; the priority is 1 unless
 * one is given.
 */
public  class CSSRequest  extends CommonRequest {
	static final long serialVersionUID = -1071266571223496470L;
	
	/**
	 * constructor
	 * 
	 * @param reqType request type
	 * @param mode asynch or synchronous
	 * @param session session data
	 */
	public CSSRequest(byte reqType, boolean mode, SessionData session,int requestSize,int priority) {
		super(reqType, mode, session,requestSize);
		this.priority = priority;
	}
	public CSSRequest(byte reqType, boolean mode, SessionData session,int requestSize) {
		super(reqType,mode,session,requestSize);
	}
	
	/**
	 * constructor for cloning.
	 * @param resp	The request to clone
	 */
	public CSSRequest(CSSRequest resp) {
		super (resp);
		priority = resp.getPriority();
	}
	/**
	 * clone this request
	 * @return cloned class cast to an object
	 */
	public Object clone() {
		return (Object) new CSSRequest(this);
	}
	/** Setter for property priority.
	 * @param value New value of property priority.
	 */
	public void setPriority(int value) {
		priority = value;
	}
	
	/** Getter for property priority.
	 * @return Value of property priority.
	 */
	public int getPriority() {
		return priority;
	}
	
	private int priority = 1;	
}

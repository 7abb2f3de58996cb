/*
 * Subscribes an event listener to a named event stream of the fault service. makeRequest asks the
 * service's EventManager for a subscriber on serviceName, attaches the listener and keeps the
 * subscriber. getSubscriber then returns that subscriber, and it returns null until makeRequest
 * has created one.
 */
package com.dorvovan.zms.cz.service.fault.oper;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventManager;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.fault.CZSFaultService;

public class CZFSStartTrapsOperRequest {

	public CZFSStartTrapsOperRequest(CZSFaultService service, 
			  EventListenerItf eventListener, String serviceName) {
		this.service = service;
		this.eventListener = eventListener;
		this.serviceName = serviceName;
	}
		
	public void makeRequest() {
		CommonResponse resp = null;
		try {
			EventManager eventManager = service.getEventManager();
			subscriber = eventManager.createSubscriber(serviceName);
			subscriber.addEventListener(eventListener);
		}
		catch (Exception e) {
			// Errors are logged and not rethrown; makeRequest returns normally either way.
			CZFWLog.addException("Error starting trap oper: ", e);
			OperationStatus status = createOperationStatus(e,
				"CZ_FS_START_TRAP_EXCEPTION");
			resp = new CommonResponse(status);
		}
	}//end makeRequest
	
	public EventSubscriber getSubscriber() {return subscriber;}
	
	/**
	 * Create an operation status object based on an exception and also sets common fields
	 * for when an error happens
	 */
	protected OperationStatus createOperationStatus(Exception e, String errorName) {
		//Create the error status
		OperationStatus status = new OperationStatus();
		// The exception is not stored in the status; only the FAILURE flag and the given error
		// name are set.
		status.setStatus(OperationStatus.FAILURE);
		status.setErrorName(errorName);		
		return status;
	}//end createOperationStatus
	
	private EventListenerItf eventListener = null;
	private CZSFaultService service = null;
	private EventSubscriber subscriber = null;
	private String serviceName = null;
	
	/**
	 * Event stream names that can be passed as serviceName.
	 */
	public static final String TRAP_SERVICE = "TrapEvent";
	public static final String ALARM_SERVICE = "AlarmEvent";
	public static final String GLOBAL_ALARM_SERVICE = "Global_AlarmEvent";

}

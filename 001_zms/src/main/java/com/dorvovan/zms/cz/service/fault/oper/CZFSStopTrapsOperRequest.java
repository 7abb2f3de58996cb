package com.dorvovan.zms.cz.service.fault.oper;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cz.service.fault.CZSFaultService;

public class CZFSStopTrapsOperRequest {

	public CZFSStopTrapsOperRequest(CZSFaultService service) {
		this.service = service;
	}
		
	/**
	 * The subscriber must be the one obtained from the start request; a null subscriber throws
	 * inside the try and is swallowed like any close failure.
	 */
	public void makeRequest(EventSubscriber subscriber) {
		CommonResponse resp = null;
		try {
			subscriber.close();
		}
		catch (Exception e) {
			OperationStatus status = createOperationStatus(e,
				"CZ_FS_STOP_TRAP_EXCEPTION");
			resp = new CommonResponse(status);
		}
	}//end makeRequest
	
	/**
	 * Create an operation status object based on an exception and also sets common fields
	 * for when an error happens
	 */
	protected OperationStatus createOperationStatus(Exception e, String errorName) {
		//Create the error status
		OperationStatus status = new OperationStatus();
		// Status 2 marks an error, matching the start request's error status.
		status.setStatus(OperationStatus.FAILURE);
		status.setErrorName(errorName);		
		return status;
	}//end createOperationStatus
	
	private CZSFaultService service = null;
}

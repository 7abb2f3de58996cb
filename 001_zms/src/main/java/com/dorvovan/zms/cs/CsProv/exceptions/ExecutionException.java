/*
 * Execution failure that records the entity data object on which the failure happened. The failure
 * can be described either by an error name or by a ready-made OperationStatus.
 */
package com.dorvovan.zms.cs.CsProv.exceptions;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;

public class ExecutionException extends ZMSException {

	private CSEntityData failureObj;

	/**
	 * @param errorName
	 */
	public ExecutionException(String errorName, CSEntityData obj) {
		super(errorName);
		failureObj = obj;
	}

	/**
	 * @param status
	 */
	public ExecutionException(OperationStatus status, CSEntityData obj) {
		super(status);
		failureObj = obj;
	}
	
	/**
	 * Returns the entity data given at construction, which may be null.
	 */
	public CSEntityData getFailureObject(){
		return failureObj;		
	}
}

/*
 * Validation failure described either by an error name such as CS_INVALID_DATA or by an existing
 * OperationStatus.
 */
package com.dorvovan.zms.cs.CsProv.exceptions;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;

public class ValidationException extends ZMSException {

	/**
	 * @param errorName
	 */
	public ValidationException(String errorName) {
		super(errorName);
	}

	/**
	 * @param status
	 */
	public ValidationException(OperationStatus status) {
		super(status);
	}
}

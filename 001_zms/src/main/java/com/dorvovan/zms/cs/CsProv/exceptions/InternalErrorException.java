package com.dorvovan.zms.cs.CsProv.exceptions;

import com.dorvovan.zms.common.basics.Debug;

/**
 * Fatal error exception
 */
public class InternalErrorException extends RuntimeException {

	/**
	 * Constructor
	 * @param exp
	 */
	public InternalErrorException(Exception exp) {
		// The original exception is logged here, since only the fixed error code is kept as the
		// message.
		super("ZMS_INTERNAL_ERROR");
		Debug.katch("ConfigService", exp);
	}
	
	/**
	 * Constructor
	 * @param exp, errorCode
	 */
	public InternalErrorException(Exception exp, String errorCode) {
		super(errorCode);
		Debug.katch("ConfigService", exp);
	}

}

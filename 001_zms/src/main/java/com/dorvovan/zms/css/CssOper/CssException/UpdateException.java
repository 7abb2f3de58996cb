package com.dorvovan.zms.css.CssOper.CssException;

import com.dorvovan.zms.common.basics.Debug;

/**
 *This exception is thrown any has problems in update
 */
public class UpdateException extends CSSException
{

	static final long serialVersionUID = -6828961477541125766L;

	/**
	 * @param exceptionMessage
	 */
	public UpdateException(String exceptionMessage)
	{
		// Unlike the other exceptions here, the caller's text becomes the message, and no stack is
		// logged.
		super(exceptionMessage);
		Debug.trace("ConfigSyncService",1, exceptionMessage);
	}
}

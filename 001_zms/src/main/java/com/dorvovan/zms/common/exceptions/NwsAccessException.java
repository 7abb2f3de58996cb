/*
 * Runtime exception for a failed NWS access that keeps the object involved and prefixes its
 * message with that object's name.
 */
package com.dorvovan.zms.common.exceptions;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.OperationStatus;

/**
 *  NwsAccessException is created as a result of an error received from the
 *  the NWS.
 */
public class NwsAccessException extends NestedRuntimeException
{
	private BaseData failureObj;
	
	public NwsAccessException(String errorName, BaseData obj)
	{
		super(errorName);
		failureObj = obj;
	}
	
	public NwsAccessException(OperationStatus status, BaseData obj)
	{
		// Unlike CommandException, the status error name, not its details, becomes the base
		// message.
		super(status.getErrorName());
		failureObj = obj;
	}
	
	public String getMessage()
	{
		StringBuffer msg= new StringBuffer();
		// A null failure object gives a generic device line; the error name always follows on a
		// second line.
		if (failureObj != null)
			msg.append("Fails to aceess ").append(failureObj.getObjectName());
		else
			msg.append("Fails to access device ");
		msg.append("\n").append( super.getMessage());
		return msg.toString();
	}
}

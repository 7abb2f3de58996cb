package com.dorvovan.zms.common.exceptions;

public class DbAccessException extends NestedRuntimeException
{
	/**
	 * DbAccessException is created as a result of an error received from the
	 * NWS and DB.
	 */
	public DbAccessException()
	{
		// The message is always this fixed key, and no cause is attached.
		super("DS_DB_ACCESS_ERROR");
	}
}

/*
 * Voice system entities can only be modified: add and delete are rejected with an error code at
 * both validation and operation, and modify validation accepts everything.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;

public class CSVoiceSystemBL extends CSBLOper
{

	protected void defaultValidateForModify() throws ZMSException
	{

	}

	protected void defaultValidateForDelete() throws ZMSException
	{
		throw new ZMSException("CS_DELETE_DISALLOWED");
	}

	protected void defaultValidateForAdd() throws ZMSException
	{
		throw new ZMSException("CS_ADD_DISALLOWED");
	}

	protected void defaultDeleteOper() throws ZMSException
	{
		throw new ZMSException("CS_DELETE_DISALLOWED");
	}

	protected void defaultAddOper() throws ZMSException
	{
		throw new ZMSException("CS_ADD_DISALLOWED");
	}

}

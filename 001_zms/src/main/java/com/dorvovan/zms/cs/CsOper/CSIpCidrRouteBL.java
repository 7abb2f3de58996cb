/*
 * Refuses every delete of this entity by putting a CS_DELETE_DISALLOWED failure status on the
 * response and throwing it.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;

public class CSIpCidrRouteBL extends CSBLOper
{
	protected void validateDeleteRequest() throws ZMSException
	{
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_DELETE_DISALLOWED");
		response.setOverallStatus(os);
		throw new ZMSException(os);
	}
}

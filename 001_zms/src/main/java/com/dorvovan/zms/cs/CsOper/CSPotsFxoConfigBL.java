/*
 * Blocks add and delete for this entity by failing validation; all other operations are inherited
 * from CSBLOper.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;

public class CSPotsFxoConfigBL extends CSBLOper {

	protected void validateAddRequest() throws com.dorvovan.zms.common.basics.ZMSException {
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_ADD_DISALLOWED");
		// Recording the status on the response before throwing leaves the failure reason visible
		// to whoever reads the response.
		response.setOverallStatus(os);
		throw new ZMSException(os);
	}

	protected void validateDeleteRequest() throws com.dorvovan.zms.common.basics.ZMSException {
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_DELETE_DISALLOWED");
		response.setOverallStatus(os);
		throw new ZMSException(os);
	}
}

/*
 * Rejects add and delete requests for bulk stats config.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;

/**
 *	Disables add & delete operations for BulkStatsConfig
 */

public class CSBulkStatsConfigBL extends CSBLOper {

  /**
	* Prohibit add operation
	*/
	protected void validateAddRequest() throws ZMSException {
    OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_BULKSTATS_ADD_DISALLOWED");
    // The failure status is put on the response before throwing, so the rejected request's
    // response carries the reason.
    response.setOverallStatus(os);
    throw new ZMSException(os);		
	}

  /**
	* Prohibit delete operation
	*/
	protected void validateDeleteRequest() throws ZMSException {
    OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_DELETE_DISALLOWED");
    response.setOverallStatus(os);
    throw new ZMSException(os);		
	}
	
}

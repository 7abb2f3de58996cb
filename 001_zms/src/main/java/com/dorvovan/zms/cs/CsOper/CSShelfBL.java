/*
 * Shelf logic that refuses every delete request during validation.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;

public class CSShelfBL extends CSBLOper {

	protected void validateDeleteRequest() throws ZMSException {
		// delete disallowed on Shelf
		OperationStatus os = new OperationStatus
        (OperationStatus.FAILURE,
          "CS_DELETE_DISALLOWED" );
		// The failure status is set on the response as well as carried by the exception.
		response.setOverallStatus(os);
		throw new ZMSException(os);
	}
    
}

package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;

/**
 * Location data supports no delete operation.
 */
public class CSLocationBL extends CSBLOper {
    
    /**
     * Validate the delete request.  Locations may not be deleted, so this
     * always fails.
     *
     * @throws ZMSException
     */
    protected void validateDeleteRequest()  throws ZMSException {
        /*
         * do not allow delete.
         */
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
                                                 "CS_DELETE_DISALLOWED");
        // The status is set on the response as well as thrown, so callers reading either see the
        // refusal.
        response.setOverallStatus(os);
        
        throw new ZMSException(os);
    }


}

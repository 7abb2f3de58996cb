package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;

/**
 * Add and delete are both refused, so this configuration can only be read or modified through the
 * inherited handling.
 */
public class CSNTPConfigBL extends CSBLOper {

    /**
     * Overriding this method to prevent Adds of CS_NTPConfig from being performed.
     */
    protected void validateAddRequest() throws ZMSException {
        // The status goes on the response before the throw so the caller sees the refusal reason
        // even though the exception aborts the add.
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
                                                 "CS_ADD_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }

    /**
     * Overriding this method to prevent Deletes of CS_NTPConfig from being performed.
     */
    protected void validateDeleteRequest() throws ZMSException {
        // Same pattern as the add refusal: record the status on the response, then abort.
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
                                                 "CS_DELETE_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }

}

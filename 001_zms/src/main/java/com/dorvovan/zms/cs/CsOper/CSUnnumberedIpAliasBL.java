package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;

/**
 * This is the business logic object responsible for operations on UnnumberedIpAlias data.
 */
public class CSUnnumberedIpAliasBL extends CSBLOper {
    
    /**
     * <p>Description: Adding new UnnumberedIp Aliases is disallowed.</p>
     * 
     * @exception ZMSException
     */
    protected void validateAddRequest() throws ZMSException {
        // Unlike delete, add sets no overall status in the response before throwing.
        throw new ZMSException("CS_NOT_SUPPORTED");
    }
    
    /**
     * <p>Description: Deleting UnnumberedIp Aliases is disallowed.</p>
     * 
     * @exception ZMSException
     */
    protected void validateDeleteRequest() throws ZMSException {
        // The status is set in the response so the caller sees the reason.
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_DELETE_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }
}

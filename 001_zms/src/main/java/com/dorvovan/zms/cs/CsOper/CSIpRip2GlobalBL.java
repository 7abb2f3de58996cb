package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;

/**
 * Logical bl for rep objects
 */
public class CSIpRip2GlobalBL extends CSBLOper
{

    /**
     * Checks if delete not allowed.
     * @throws  ZMSException if a system error occurs
     */
    protected void validateDeleteRequest() throws ZMSException
    {
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
                                                                                         "CS_DELETE_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }

}

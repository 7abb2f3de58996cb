package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;

/**
 * RIP2 configuration objects cannot be deleted; every delete request is refused.
 */
public class CSIpRip2ConfigBL extends CSBLOper
{

    /**
     * Checks if delete not allowed.
     * @throws  ZMSException if a system error occurs
     */
    protected void validateDeleteRequest() throws ZMSException
    {
        // Throwing after setting the status fails the whole request, not only one element.
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
                                                                                         "CS_DELETE_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }

}

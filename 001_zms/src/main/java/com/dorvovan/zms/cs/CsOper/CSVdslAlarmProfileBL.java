package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;

/**
 * This class provides logic for the VDSL alarm profile BL object.  It primarily
 * deals with validation: add and delete are disallowed.
 *
 */
public class CSVdslAlarmProfileBL extends CSBLOper
{
    /**
     * Cannot add
     */
    protected void validateAddRequest() throws ZMSException
    {
        // This always rejects; the status is also set as overall so the caller sees it.
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
            "CS_ADD_DISALLOWED");        
        response.setOverallStatus(os);        
        throw new ZMSException(os);  
    }

    /**
     * Cannot delete
     */
    protected void validateDeleteRequest() throws ZMSException
    {
        // Deletes are always rejected in the same way.
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
            "CS_DELETE_DISALLOWED");        
        response.setOverallStatus(os);        
        throw new ZMSException(os);  
    }
    
}

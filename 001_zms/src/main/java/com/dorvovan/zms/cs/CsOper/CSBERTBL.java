package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;

/**
 * A very simple BL that does not allow add and delete on the Management
 * interface. This BL makes BERT only allow modifies.
 */

public class CSBERTBL extends CSBLOper 
{
	
	/**
	 * Rejects every add request.
	 *
	 * @throws ZMSException always
	 */
    protected void validateAddRequest() throws ZMSException
     {
     	// Status 2 is set on the response as well as thrown, so a caller sees the refusal either
     	// way.
     	OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_ADD_DISALLOWED");
            response.setOverallStatus(os);
            throw new ZMSException(os);
     }
    
    /**
     * Rejects every delete request.
     *
     * @throws ZMSException always
     */
    protected void validateDeleteRequest() throws ZMSException
    {
    	OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_DELETE_DISALLOWED");
           response.setOverallStatus(os);
           throw new ZMSException(os);
    }
    
    /**
     * Default Modify operation
     *
     * @throws ZMSException
     */
    @Override
	protected void defaultModifyOper() throws ZMSException
    {
        // Offline, a modify does nothing here; online, the NWS preprocessing has to run before the
        // request is sent.
        if (!offline)
        {
            nwsPreprocessModifyOper();
            sendToNws();
        }
    }
   
	
}

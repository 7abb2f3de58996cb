package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.PhysicalHandle;

public class CSAdslFastPhysicalBL extends CSPhysicalBL
{

	/**
	 * Perform any necessary logical integrity checks before applying
	 * a delete request to the entity. May be overridden by sub-classes
	 *
	 * @throws ZMSException
	 */
	protected void validateDeleteRequest() throws ZMSException {

		// Deletes are always rejected, and the status is put on the response as well.
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE, 
			"CS_DELETE_DISALLOWED");

		response.setOverallStatus(os);

		throw new ZMSException(os);

	}

    /**
     * Returning 0 means this port type is not grouped into line groups.
     */
    protected int maxPhysicalsInLineGroup(PhysicalHandle phyHandle)
    {
        return 0; // no lineGroup used
    }
}

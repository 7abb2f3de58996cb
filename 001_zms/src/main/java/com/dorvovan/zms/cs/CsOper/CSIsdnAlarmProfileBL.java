package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;

/**
 *  Disallows add and delete requests on the ISDN alarm profile.
 */
public class CSIsdnAlarmProfileBL extends CSBLOper {
	
	/**
	 * Only add and delete are rejected here; other operations use the CSBLOper defaults.
	 */
	public CSIsdnAlarmProfileBL() {
	}
	
	/**
	 * Validate the Add Request.  Do not allow add operation on this bean.  Throw exception if request.
	 *
	 * @exception ZMSException
	 */
	protected void validateAddRequest() throws ZMSException {
   		// The overall status is set before throwing so the response carries the reason.
   		OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
											"CS_ADD_DISALLOWED");
    	response.setOverallStatus(os);
		throw new ZMSException(os);
	}

	/**
	 * Validate the Delete Request.  Do not allow delete operation on this bean.  Throw exception if request.
	 *
	 * @exception ZMSException
	 */
	protected void validateDeleteRequest() throws ZMSException {
   		OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
											"CS_DELETE_DISALLOWED");
    	response.setOverallStatus(os);
		throw new ZMSException(os);
	}
}

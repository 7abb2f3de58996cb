package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

/**
 * This class provides the logic layer for ADSL Delt
 */
public class CSAdslDeltBL extends CSBLOper
{
	
	/**
	 * Perform any necessary logical integrity checks before applying
	 * an add request to the entity. May be overridden by sub-classes
	 *
	 * @throws ZMSException
	 */
	protected void validateAddRequest() throws ZMSException {

		// Adds are never allowed. The status is set on the response before throwing, so the caller
		// can still see it.
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE, 
			"CS_ADD_DISALLOWED");

		response.setOverallStatus(os);

		throw new ZMSException(os);
	}
	
	/**
	 * Perform any necessary logical integrity checks before applying
	 * a delete request to the entity. May be overridden by sub-classes
	 *
	 * @throws ZMSException
	 */
	protected void validateDeleteRequest() throws ZMSException {

		// Deletes are never allowed, and the status is put on the response in the same way.
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE, 
			"CS_DELETE_DISALLOWED");

		response.setOverallStatus(os);

		throw new ZMSException(os);

	}
	
	/**
	 * Reads come from the network service, not the data store.
	 */
	protected void getOper() throws ZMSException {
		
		// the attributes are read from the network service
		initNetworkService();
		// create the nws request 
		NWSRequest nwsReq = createNwsGetRequest(request);

		// send the request and get the response 
		CommonResponse nwsRsp = sendToNwS(nwsReq, false);
  	      processNwsResponse(nwsRsp);

	}
}

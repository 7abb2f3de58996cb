/*
 * Makes the ADSL SELT object read-only through this logic. Add and delete are refused, and get
 * reads the values from the device through the network service rather than from the data store.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

public class CSAdslSeltBL extends CSBLOper {

protected void validateAddRequest() throws ZMSException {
   // The FAILURE status is stored on the response before the exception, so the response carries
   // the reason code CS_ADD_DISALLOWED.
   OperationStatus os = new OperationStatus (OperationStatus.FAILURE, "CS_ADD_DISALLOWED");
   response.setOverallStatus (os);

    // add is not allowed for AdslSelt
    throw new ZMSException( os );
}

protected void validateDeleteRequest() throws ZMSException {
   OperationStatus os = new OperationStatus (OperationStatus.FAILURE, "CS_DELETE_DISALLOWED");
   response.setOverallStatus (os);

   // delete is not allowed for AdslSelt
   throw new ZMSException( os );
}

 /**
  * The network service is initialized on every get. The NWS get request is built straight from the
  * incoming request, and the device reply is handled by processNwsResponse.
  */
 protected void getOper() throws ZMSException {
    initNetworkService();

    NWSRequest nwsReq = createNwsGetRequest(request);
    CommonResponse nwsRsp = sendToNwS (nwsReq, false);

    processNwsResponse(nwsRsp);
}

}

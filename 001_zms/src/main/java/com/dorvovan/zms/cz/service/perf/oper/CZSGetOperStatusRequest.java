/*
 * Asks the performance service for operation status info and returns its reply. makeRequest traces
 * its entry and stamps the type byte into the service request's client data. It then builds and
 * sends the request. Unlike most operations here, the stub lookup and cast happen inside the try.
 * Failures there are logged and returned as a CZ_PS_GET_OPER_STATUS_EXCEPTION response instead of
 * propagating.
 */
package com.dorvovan.zms.cz.service.perf.oper;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.ps.PsBean.PerformanceService;

public class CZSGetOperStatusRequest extends CZSPerfOperRequest {
    
   public CZSGetOperStatusRequest( 
                  CZSService service, 
                  CZSServiceRequest req,
                  CZSServiceResponseListener listener)
   {
      super( service, req, listener, ZMSRequestTypes.PS_GET_OPER_INFO );
   }

   public BaseResponse makeRequest( ) {
      CZFWLog.level2Trace( "CZSGetOperStatusRequest - makeRequest()" );

      if (CZAAppController.SIMULATING)
         return null;

	  BaseResponse resp = null;

      CZSServiceRequest servReq = getServiceRequest();
      // The same type byte set by the constructor is also kept as client data on the service
      // request.
      servReq.setClientData( new Byte( ZMSRequestTypes.PS_GET_OPER_INFO ) );

      try {
         // Getting and casting the stub inside the try turns a wrong stub type into an error
         // response rather than a thrown exception.
         PerformanceService perfStub = (PerformanceService) getService().getServiceStub();
         CommonRequest req = createRequest();
         resp = perfStub.sendRequest( req);
      } 
      catch (Exception e) {
		  // The exception is logged before being converted, so its trace is kept even though the
		  // caller only sees a status.
		  CZFWLog.exceptionTrace( e );
		  OperationStatus oper = createOperationStatus( e, "CZ_PS_GET_OPER_STATUS_EXCEPTION");
		  resp = new CommonResponse( oper );
      }
      return resp;
   }
   
}

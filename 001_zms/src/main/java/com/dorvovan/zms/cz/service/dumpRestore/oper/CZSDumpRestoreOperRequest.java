/*
 * Sends a dump/restore request through the remote dump/restore service stub and returns the
 * server's response. It returns null when the application is simulating or when the call throws.
 */
package com.dorvovan.zms.cz.service.dumpRestore.oper;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceOperRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.dr.DrBean.DumpRestoreService;

public class CZSDumpRestoreOperRequest extends CZSServiceOperRequest {

   public CZSDumpRestoreOperRequest(CZSService service,
                                    CZSServiceRequest request, 
                                    CZSServiceResponseListener cb)
   {
      super(service, request, cb);
   }


   public BaseResponse makeRequest()
   {
      BaseResponse resp = null;
      
      // When simulating, no remote call is made and null is returned.
      if (!CZAAppController.SIMULATING) {
         try {   
            DumpRestoreService service = (DumpRestoreService) getService().getServiceStub();
            
            // Store the request type as client data so the response
            // can be matched to the operation that produced it.
            getServiceRequest().setClientData(new Byte(getServiceRequest().getRequestType()));
 
            // Only DR_LIST requests pass true to createRequest; every other request type passes
            // false.
            if(getServiceRequest().getRequestType() == ZMSRequestTypes.DR_LIST)
            {
               resp = service.perform(createRequest(true));
            }
            else
            {
               resp = service.perform(createRequest(false));
            }
         } catch (Exception ex) {
            // Any exception is printed and swallowed, so resp stays null for the caller.
            System.out.println( "Exception in making dump restore request" +
                                ex.toString());
         }
      }
      return resp;
   }
   
   
}

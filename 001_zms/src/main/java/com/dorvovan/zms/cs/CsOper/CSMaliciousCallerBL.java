package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsProv.common.ProvHandler;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.AddHandler;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.DefaultExecutor;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.DefaultHandler;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.DsAddHandler;

/**
 * Malicious caller entries: an online add takes its id from the device's nextMaliciousCallerId.
 */
public class CSMaliciousCallerBL extends CSBLOper {

  protected void defaultDeleteOper() throws ZMSException {

     ProvHandler handler = DefaultHandler.createHandler(
                           ZMSRequestTypes.DELETE,
                           offline, null, null);

     DefaultExecutor.execute(transId, request, response, handler);
  }

  protected void defaultAddOper() throws ZMSException {

     ProvHandler handler = null;
     if (offline) {
        handler = new DsAddHandler();
     } else {
       handler = new AddHandler();
       ((AddHandler)handler).setFetchIndex(
	  true, "nextMaliciousCallerId", "id");
     }
     DefaultExecutor.execute(transId, request, response, handler);

  }

  protected void defaultModifyOper() throws ZMSException {

     ProvHandler handler = DefaultHandler.createHandler(ZMSRequestTypes.MODIFY,
                            offline, null, null);
     DefaultExecutor.execute(transId, request, response, handler);
  }
}

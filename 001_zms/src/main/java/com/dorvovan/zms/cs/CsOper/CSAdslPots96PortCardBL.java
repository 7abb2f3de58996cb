/*
 * Applies the 48-port card rules to the 96-port card and adds one step before modify. Cards whose
 * VPI/VCI range changed get admin status 5 under certain conditions.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.CSCardData;

import java.util.Iterator;

public class CSAdslPots96PortCardBL extends CSAdslPots48PortCardBL {
    protected void preModifyOper() throws ZMSException {
      super.preModifyOper();
      if(request!=null){
         CommonRequestElement reqElem = null;
         CSCardData data = null ;
         Iterator iter = request.getKeys();
        while (iter.hasNext()) {
           Integer ival = (Integer) iter.next();
           reqElem = request.getCommonRequestElement(ival);
           data = (CSCardData) reqElem.getData();
           // All four must hold: the VPI/VCI range changed, the request is online, it is not from
           // CSS, and the provision state is 2. Otherwise the admin status is left as requested.
           if(data.getVpiVciRange().hasChanged() &&!request.getOffline() &&
              !request.getRequestingServiceType().equals("CSS") && data.getCardProvisionState().getCurrentValue()==2){
                 data.setAdminStatus(5);
              }
         }
      }
   }
}

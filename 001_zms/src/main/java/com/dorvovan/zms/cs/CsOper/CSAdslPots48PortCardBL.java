/*
 * Holds the card logic for the 48-port ADSL/POTS card. It names the Adsl_Physical and
 * Pots_Physical port types. Outside CSS mode, it refuses to delete a card while any of its
 * Pots_Physical objects is used by a voice connection.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;

import java.util.Iterator;

public class CSAdslPots48PortCardBL extends CSXdslCardBL {

    protected String [] getPortList(){
      String [] list = {"Adsl_Physical", "Pots_Physical"};
      return list;
   }

   /**
    * The inherited validation runs first. Then, for each card in the request, its Pots_Physical
    * objects are listed. The first one whose isUsedInVc value is 1 throws
    * CS_MUST_DELETE_VOICE_CONNECTION.
    */
   protected void deleteValidate() throws ZMSException {
      CommonRequestElement reqElem = null;
      CSEntityData data = null;
      Integer next = null;

      CommonResponse lRsp = null;
      CommonResponseElement lRspElement = null;
      CSPotsPhysicalData lPotsPhysical = null;
      Iterator lIter;

      super.deleteValidate();
      if (cssMode) {
         // no validation in CSS mode

      } else {
         for (Iterator iter = request.getKeys(); iter.hasNext();) {
            next = (Integer) iter.next();
            reqElem = request.getCommonRequestElement(next);
            data = (CSEntityData) reqElem.getData();

            // check to see if any of the  Pots objects is used by a VoiceConnection,
            // do not allow delete if one is

            lRsp = postListOper(data, "Pots_Physical");
            if (lRsp.size() > 0) {

               for (lIter = lRsp.getKeys(); lIter.hasNext();) {
                  lRspElement = lRsp.getCommonResponseElement((Integer) lIter.next());
                  lPotsPhysical = (CSPotsPhysicalData) lRspElement.getData();
                  if (lPotsPhysical.getIsUsedInVc().getCurrentValue() == 1)
                     throw new ZMSException("CS_MUST_DELETE_VOICE_CONNECTION");
               }
            }
         }
      }
   }
}

/*
 * Trunk variant of the BAN port whose add validation checks only the line rate and the device
 * role, logging under "ConfigService". The physical-port logic is switched off: updatePhyPort does
 * nothing and isPhyPortFree always reports the port as free.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

public class BanTrnkSubPort extends BanSubPort {

   protected BanTrnkSubPort(CSSubscriberPortData entity) {
      super(entity, null);
   }

   protected BanTrnkSubPort(CSSubscriberPortData entity, CSSubscriberData sub) {
      super(entity, sub);
   }

   /**
    * Does not call the BanSubPort validation, so the inherited checks and the physical-port check
    * are skipped here.
    */
   public void addValidate(CSBLOper oper) throws ZMSException, Exception {

      StringBuffer stBuf = new StringBuffer(200);
      stBuf.append(checkLineRate());
      stBuf.append(checkForDeviceRole());
      if (stBuf.length() > 0) {
         Debug.trace("ConfigService", 1, stBuf.toString());
         throw new ZMSException("CS_INVALID_DATA");
      }
   }

   public void updatePhyPort(CSBLOper oper, byte reqType) throws ZMSException, Exception {
   }

   public boolean isPhyPortFree(CSBLOper oper) throws ZMSException, Exception {
      return true;
   }
}

/*
 * Subscriber-port entity whose checks gather error text from several sources, log it under
 * "CommonService" and throw one CS_INVALID_DATA exception. Add validation runs the inherited
 * checks and a physical-port check, and reports both. Delete validation checks the data and voice
 * connections. setDeviceRole fixes the role to 12, and checkForDeviceRole rejects a CPE role. add,
 * delete and modify hand this object to the matching Action overload.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSEnum;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

public class BanSubPort extends SubscriberPort {

   /**
    * Builds the port with no owning subscriber, so sub stays null.
    */
   protected BanSubPort(CSSubscriberPortData entity) {
      super(entity);
      sub = null;
   }

   protected BanSubPort(CSSubscriberPortData entity, CSSubscriberData sub) {
      super(entity);
      this.sub = sub;
   }

   /**
    * Returns an empty string when the role is acceptable, so callers can append the result and
    * test the buffer length.
    */
   public String checkForDeviceRole() {

      String msg = "";
      CSSubscriberPortData subPort = (CSSubscriberPortData) data;
      if (ZMSEnum.SubscriberPortDeviceRole.isCpe(subPort.getDeviceRole().getCurrentValue())) {
         msg = "SubscriberPort in BAN can not be CPE";
      }
      return msg;
   }

   /**
    * An error from the inherited validation is kept as text rather than rethrown, so the
    * physical-port check still runs and both problems appear in the same trace.
    */
   public void addValidate(CSBLOper oper) throws ZMSException, Exception {
      StringBuffer stBuf = new StringBuffer(200);
      try{
         super.addValidate(oper);
      }catch(ZMSException zmsExp){
         stBuf.append(zmsExp.getErrorDetails());
      }
      if (!isPhyPortFree(oper)) {
         stBuf.append("This physical port has been assigned to other SubscriberPort");
      }
      if (stBuf.length() > 0) {
         Debug.trace("CommonService", 1, stBuf.toString());
         throw new ZMSException("CS_INVALID_DATA");
      }

   }

   public void deleteValidate(CSBLOper oper) throws ZMSException, Exception {

      StringBuffer stBuf = new StringBuffer(200);

      CSSubscriberPortData subPort = (CSSubscriberPortData) data;
      // Each connection check returns message text, and any non-empty result blocks the delete.
      stBuf.append(deleteValidateForDataConn(oper));
      stBuf.append(deleteValidateForVoiceConn(oper));

      if (stBuf.length() > 0) {
         Debug.trace("CommonService", 1, stBuf.toString());
         throw new ZMSException("CS_INVALID_DATA");
      }
   }

   /**
    * Ignores oper and always writes role 12, whatever the current value.
    */
   public void setDeviceRole(CSBLOper oper) {
      CSSubscriberPortData subPort = (CSSubscriberPortData) data;
      subPort.setDeviceRole(12);
   }

   public void updatePhyPort(CSBLOper oper, byte reqType) throws ZMSException, Exception {
      CSSubscriberPortData subPort = (CSSubscriberPortData) this.data;
      // Loads the physical port only when it is not already cached, so the inherited update has a
      // port to work on.
      if (phyPort == null) {
         loadPhyPort(oper);
      }
      super.updatePhyPort(oper, reqType);
   }

   public CSEntityData add(Action act) throws ZMSException, Exception {
      return act.add(this);
   }

   public CSEntityData delete(Action act) throws ZMSException, Exception {
      return act.delete(this);
   }

   public CSEntityData modify(Action act) throws ZMSException, Exception {
      return act.modify(this);
   }
}

/*
 * Voice end point accepted only under a connection of type 16, where it holds the connection's
 * second end-point index. Before an add, it loads its parent connection and at most one sibling
 * end point found with the "SubVoicePots_EndPoint" filter. setParent and checkEndPointType throw
 * CS_INVALID_DATA when the connection type is not 16. add, modify and delete hand this object to
 * the matching Action overload.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceDsOneEndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

public class DsOneVoiceEndPt extends VoiceEndPt {

   public DsOneVoiceEndPt() {
      super(null);
   }

   public DsOneVoiceEndPt(CSSubVoiceDsOneEndPointData entity) {
      super(entity);
   }

   public DsOneVoiceEndPt(CSSubVoiceDsOneEndPointData entity, CSSubVoiceConnData voiceConn) {
      super(entity, voiceConn);
   }

   public void setIndex(CSBLOper oper) throws ZMSException, Exception {
      // The parent is loaded only when voiceConn is unset. Its handle becomes this end point's
      // parent handle, and its second end-point index becomes this end point's index.
      CSSubVoiceDsOneEndPointData dsOne = (CSSubVoiceDsOneEndPointData) data;

      if (voiceConn == null) {
         loadParent(oper);
      }
      dsOne.getEntityHandle().setParentHandle(voiceConn.getEntityHandle());
      dsOne.setEndPointIndex(voiceConn.getEndPointTwoIndex().getCurrentValue());

   }

   /**
    * Reads voiceConn directly, so the parent must already be set through setParent or loadParent.
    */
   public void checkEndPointType() throws ZMSException, Exception {
      if (!isValidConnType(voiceConn.getConnectionType().getCurrentValue())) {
         Debug.trace("ConfigService", 1, "The end point does not match with voice connection\n");
         throw new ZMSException("CS_INVALID_DATA");
      }
   }

   /**
    * Always returns empty, so the call in addValidate never adds an error.
    */
   public String checkOtherEndPoint() throws ZMSException, Exception {
      return "";
   }

   public void setOtherEndPoint(CSEndPointData ept) throws ZMSException, Exception {

      otherEndPt = ept;

   }

   public void setParent(CSSubVoiceConnData voice) throws ZMSException, Exception {
      // The check comes before the assignment, so on a mismatch voiceConn keeps its previous
      // value.
      if (!isValidConnType(voice.getConnectionType().getCurrentValue())) {
         Debug.trace("ConfigService", 1, "a wrong type of voice connection");
         throw new ZMSException("CS_INVALID_DATA");
      }
      voiceConn = voice;
   }

   public void addValidate(CSBLOper oper) throws ZMSException, Exception {
      StringBuffer stBuf = new StringBuffer(200);

      // Must run first, because it loads the parent that checkEndPointType reads. It also throws
      // for any type other than 16, so the type test below always holds and only otherEndPt
      // decides.
      loadOtherEndPt(oper);
      checkEndPointType();

      if (voiceConn.getConnectionType().getCurrentValue() == 16 && otherEndPt != null) {
         stBuf.append(checkOtherEndPoint());
      }
      if (stBuf.length() > 0) {
         Debug.trace("ConfigService", 1, stBuf.toString());
         throw new ZMSException("CS_INVALID_DATA");
      }
   }

   public CSEntityData add(Action act) throws ZMSException, Exception {
      return act.add(this);
   }

   public CSEntityData modify(Action act) throws ZMSException, Exception {
      return act.modify(this);
   }

   /**
    * Only connection type 16 is accepted.
    */
   private boolean isValidConnType(int connType) {
      return (connType == 16);
   }

   public void loadOtherEndPt(CSBLOper oper) throws ZMSException, Exception {
      // find out the child interface if there is
      loadParent(oper);
      BaseFilter filter = null;
      switch (voiceConn.getConnectionType().getCurrentValue()) {
      case 16:
         filter = new BaseFilter("SubVoicePots_EndPoint");
         break;
      default:
         Debug.trace("ConfigService", 1, "connection type does not match with end point");
         throw new ZMSException("CS_INVALID_DATA");
      }
      CommonResponse rsp = oper.listChildren(voiceConn, filter);
      if (rsp.size() == 0) {
         otherEndPt = null;
      }
      else if (rsp.size() == 1) {
         otherEndPt = (CSEndPointData) rsp.getCommonResponseElement(0).getData();
      }
      else {
         Debug.trace("ConfigService", 1, "this voice connection already has more than one end point");
         throw new ZMSException("CS_OPER_ERROR");
      }
   }

   public CSEntityData delete(Action act) throws ZMSException, Exception {
      return act.delete(this);
   }

}

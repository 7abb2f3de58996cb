/*
 * Voice connection joining an EBS end point, held in otherProvEndPt, to a GR-303 end point, held
 * in gr303. The end points come from the constructor through setEndPoint or from the connection's
 * stored children through loadEndPoints. validateEndPoints attaches both end points to this
 * connection and collects the CRV and EBS physical in-use messages. One CS_INVALID_DATA exception
 * reports any problem found. Adding writes the EBS end point before the GR-303 one, both to the
 * database and to the device. freeCrv and freePotsPhysical release each resource only when its end
 * point is present.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceEbsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

import java.util.Vector;

public class EbsToGr303 extends MalcSubVoiceConn {

   /**
    * Constructor of EbsToGr303, sets subPort and gr303 to null
    * 
    * @param entity [CSSubVoiceConnData]
    */
   public EbsToGr303(CSSubVoiceConnData entity) {
      super(entity);
      subPort = null;
      gr303 = null;
   }

   /**
    * Constructor of EbsToGr303
    * 
    * @param entity [CSSubVoiceConnData] SubVoiceConnData
    * @param eptOne [CSSubVoiceEbsEndPointData]
    * @param eptTwo [CSSubVoiceGr303EndPointData]
    * @throws Exception
    * @throws ZMSException
    */
   public EbsToGr303(CSSubVoiceConnData entity, CSSubVoiceEbsEndPointData eptOne, CSSubVoiceGr303EndPointData eptTwo) throws ZMSException,
         Exception {
      // Each end point is placed by its handle's subtype, not by its argument position.
      super(entity, null);
      setEndPoint(eptOne);
      setEndPoint(eptTwo);
   }

   /**
    * @param oper [CSBLOper]
    * @throws java.lang.Exception
    * @throws com.dorvovan.zms.common.basics.ZMSException
    */
   public void validateEndPoints(CSBLOper oper) throws ZMSException, Exception {

      StringBuffer stBuf = new StringBuffer(200);

      try {
         // The cast requires otherProvEndPt to hold an EbsVoiceEndPt. setParent throws
         // ZMSException for an unaccepted connection type, and that exception is caught below.
         EbsVoiceEndPt ebs = (EbsVoiceEndPt) otherProvEndPt;
         ebs.setParent((CSSubVoiceConnData) data);
         gr303.setParent((CSSubVoiceConnData) data);

         stBuf.append(gr303.isCrvInUse(oper));
         // The physical entry is loaded before the in-use check; if it cannot be found,
         // isEbsPhysicalInUse reports it.
         ebs.loadEbsPhysical(oper);
         stBuf.append(ebs.isEbsPhysicalInUse(oper));
      }
      catch (ZMSException zmsExp) {
         // A ZMSException stops the remaining checks, and its details join the messages gathered
         // so far. Other exceptions propagate unchanged.
         Debug.katch("CommonService", zmsExp);
         stBuf.append(zmsExp.getDetails());
      }

      if (stBuf.length() > 0) {
         Debug.trace("CommonService", 1, stBuf.toString());
         throw new ZMSException("CS_INVALID_DATA");
      }

   }

   /**
    * @param oper [CSBLOper]
    * @throws java.lang.Exception
    * @throws com.dorvovan.zms.common.basics.ZMSException
    */
   public void freeCrv(CSBLOper oper) throws ZMSException, Exception {
      if (gr303 != null) {
         gr303.freeCrv(oper);
      }
   }

   /**
    * @param oper [CSBLOper]
    * @throws java.lang.Exception
    * @throws com.dorvovan.zms.common.basics.ZMSException
    */
   public void loadEndPoints(CSBLOper oper) throws ZMSException, Exception {
      // One filter is reused with its type switched for the second query. Only the first child of
      // each type is used, and when none is found the field keeps its previous value.
      BaseFilter filter = new BaseFilter("SubVoiceGr303_EndPoint");
      CommonResponse rsp = oper.listChildren(data, filter);
      if (rsp.size() != 0) {
         gr303 = new Gr303VoiceEndPt((CSSubVoiceGr303EndPointData) rsp.getCommonResponseElement(0).getData());
         gr303.setParent((CSSubVoiceConnData) data);
      }

      filter.setType("SubVoiceEbs_EndPoint");
      rsp = oper.listChildren(data, filter);
      if (rsp.size() != 0) {
         otherProvEndPt = new EbsVoiceEndPt((CSSubVoiceEbsEndPointData) rsp.getCommonResponseElement(0).getData());
         otherProvEndPt.setParent((CSSubVoiceConnData) data);
      }
   }

   /**
    * Determines which end point it is and set it
    * 
    * @param ept [CSEndPointData] an end point
    * @throws java.lang.Exception
    * @throws com.dorvovan.zms.common.basics.ZMSException
    */
   public void setEndPoint(CSEndPointData ept) throws ZMSException, Exception {
      // Any subtype containing "Ebs" counts as EBS. Every other end point is cast to the GR-303
      // type, and that cast throws ClassCastException for any other class.
      if (ept.getHandle().getSubType().indexOf("Ebs") > -1) {
         otherProvEndPt = new EbsVoiceEndPt((CSSubVoiceEbsEndPointData) ept);
      }
      else {
         gr303 = new Gr303VoiceEndPt((CSSubVoiceGr303EndPointData) ept);
      }
   }

   public void freePotsPhysical(CSBLOper oper) throws ZMSException, Exception {
      if (otherProvEndPt != null) {
         ((EbsVoiceEndPt) otherProvEndPt).freeEbsPhysical(oper);
      }
   }

   public Vector getEndPoints() throws ZMSException, Exception {
      // Lists the GR-303 entity first, then the EBS entity. The list is empty when neither end
      // point is set.
      Vector endPoints = new Vector();

      if (gr303 != null) {
         endPoints.add(gr303.getEntity());
      }
      if (otherProvEndPt != null) {
         endPoints.add(otherProvEndPt.getEntity());
      }
      return endPoints;

   }

   public void addEndPointsToDB(CSBLOper oper) throws ZMSException, Exception {
      // Both end points must be set. Each one gets its parent and index before it is stored, and
      // the EBS end point is stored first.
      otherProvEndPt.setParent((CSSubVoiceConnData) this.data);
      otherProvEndPt.setIndex(oper);
      otherProvEndPt.addToDB(oper);

      gr303.setParent((CSSubVoiceConnData) this.data);
      gr303.setIndex(oper);
      gr303.addToDB(oper);
   }

   public void addEndPointsToDevice(CSBLOper oper) throws ZMSException, Exception {
      // Sends the end points in the same order as the database add, EBS first.
      otherProvEndPt.addToDevice(oper);
      gr303.addToDevice(oper);
   }

   public Gr303VoiceEndPt getGR303VoiceEndPt(){
      return gr303;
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

   /**
    * Holds the GR-303 end point. It stays null until setEndPoint or loadEndPoints fills it, and
    * freeCrv and getEndPoints test for that.
    */
   private Gr303VoiceEndPt gr303;
}

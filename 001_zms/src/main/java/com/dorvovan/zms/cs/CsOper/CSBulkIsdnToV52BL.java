/*
 * Provisions, in bulk, voice connections between ISDN line ports on cards and V52 user ports of
 * one V52 interface group. performBulkProvisioning reads the bulk data, loads the device and picks
 * one of two modes. The D-and-B mode fetches the device's end-point map and derives a user-port
 * range from it, validates that range, ensures one subscriber port, and then walks cards by sorted
 * slot and each card's ports in sorted order; each port with a D channel gets a new user port with
 * the next range address, while B-only ports reuse the user port named in their port info. Each
 * port's connections are built as separate requests, added, committed and reported on their own,
 * and the first failing port stops the run.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoiceIsdnEndPointHandle;
import com.dorvovan.zms.common.handles.SubVoiceV52EndPointHandle;
import com.dorvovan.zms.common.handles.V52EndPtMapHandle;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.common.handles.V52UserPortHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsData.CSBulkIsdnV52SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSV52EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkIsdnV52VoiceInfoPerCard;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnV52PortInfo;
import com.dorvovan.zms.cs.CsOper.ig.bl.CSV52UserPortBL;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Shares state through members inherited from CSBulkSubVoiceConnBL: request is the source of every
 * createCopy call, deviceData is the device used for lookups, notifyList gathers child responses
 * for the port in progress, and transId is passed to commitChanges.
 */
public class CSBulkIsdnToV52BL extends CSBulkSubVoiceConnBL 
{

   /**
    * Checks, before anything is written, that the user-port range string can supply one value per
    * port that carries a D channel, meaning a combined channel selection of 4 or more. It starts
    * at the request's starting user port and steps with StringRangeParser.getNextValue only after
    * a value passes containsValue, so ports with selections 1 to 3 consume nothing. Example: start
    * 5, and one card whose ports have selections 2, 4 and 7. The 2 is skipped, 5 is checked for
    * the 4, and then the value after 5 is checked for the 7. The first value outside the range
    * throws CS_BULK_ISDN_V52_USERPORT_RANGE_ERROR.
    */
   protected void validateRequest(CSBulkIsdnV52SubVoiceConnData bulkSubVoiceConn,  
     CSV52EndPtMapData endPtMap,  String userPortRangeList) throws ZMSException 
   {
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.validateRequest() begin");
      
      Hashtable isdnCardList = bulkSubVoiceConn.getIsdnPortList();
      bulkSubVoiceConn.getV52Ig();
      bulkSubVoiceConn.getV52UserPort();

      int startUserPort = bulkSubVoiceConn.getStartingUserPort();
      int currentUserPort = startUserPort;

      // Iterate through each card (based on slot number, like 6, 7). This
      // request is targeted per card
      Iterator iter = isdnCardList.keySet().iterator();
      // The Hashtable order of the cards does not change the outcome, because only the run of
      // range values matters here, not which port receives which value.
      while (iter.hasNext()) {
         Integer cardSlot = (Integer) iter.next();
         BulkIsdnV52VoiceInfoPerCard voiceInfoPerCard = (BulkIsdnV52VoiceInfoPerCard) isdnCardList.get(cardSlot);
         Vector portInfoList = voiceInfoPerCard.getIsdnPortList();

         // Every port with a D channel connection needs its own user port from the range
         for (int i=0; i<portInfoList.size(); i++) {
            IsdnV52PortInfo portInfo = (IsdnV52PortInfo) portInfoList.get(i);

            // Selections 4 to 7 are the ones createSubVoiceConns accepts, and each of them
            // includes a D connection; performBulkProvForDBVoiceConnections uses the same split to
            // decide which ports consume a user port.
            if(portInfo.getCombinedChannelSelection() >= 4){
               if (! StringRangeParser.containsValue(currentUserPort, userPortRangeList))
               {
                  ZMSException zms = new ZMSException("CS_BULK_ISDN_V52_USERPORT_RANGE_ERROR");
                  throw zms;
               }
               else{
                  currentUserPort = StringRangeParser.getNextValue(currentUserPort, userPortRangeList);
               }
            }
         }
      }
      
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.validateRequest() end");
   }  // end of validateRequest

   // Get EndPointMapData
   protected CSV52EndPtMapData getV52EndPointMapData(CSDeviceData device) throws ZMSException 
   {
      // Asks CSV52EndPtMapBL for the device's end-point map with a GET built on a copy of the
      // current request. The handle combines the device handle with the fixed index 99999. On a
      // SUCCESS response, the first returned element's data replaces the query object; on any
      // other status, the query object built from the handle is returned as it is. Any exception,
      // including a ZMSException from the child BL, becomes CS_ISDN_V52_END_PT_MAP_FETCH_FAILURE.
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.getV52EndPointMapData() begin");
      
      V52EndPtMapHandle endPtHandle = new V52EndPtMapHandle((DeviceHandle) device.getEntityHandle(),
                                                                  99999);
      CSV52EndPtMapData endPtMapData = new CSV52EndPtMapData(endPtHandle);
      
      CommonResponse response = new CommonResponse();
      
      try 
      {
         CommonRequest req = request.createCopy();
         req.setReqType(ZMSRequestTypes.GET);
         req.addCommonRequestElement(new CommonRequestElement(endPtMapData));
         
         CSV52EndPtMapBL v52EndMapBL = new CSV52EndPtMapBL();
         initBL(v52EndMapBL);
         
         response = v52EndMapBL.get(req);
         
         if (response != null && response.getOverallStatus().getStatus() == OperationStatus.SUCCESS )
         {
            Iterator iter = response.getKeys();
            // Only the first key is read; a SUCCESS response with no elements makes next() throw,
            // and the catch turns that into the fetch failure error.
            Integer next = (Integer) iter.next();
            endPtMapData = (CSV52EndPtMapData) response.getCommonResponseElement(next).getData();
         }
      } // end try
      catch (Exception e) {
         Debug.katch("ConfigService", e);
         throw new ZMSException("CS_ISDN_V52_END_PT_MAP_FETCH_FAILURE");
      }
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.getV52EndPointMapData() end");
      return endPtMapData;
   }

   /**
    * Entry point for the bulk request. It reads the CSBulkIsdnV52SubVoiceConnData from the first
    * request element, loads the device, rejects requests for a subscriber port only, and hands off
    * to one of the two provisioning modes. A failed cast is logged and reported as COMMON_FAILURE.
    */
   protected void performBulkProvisioning() throws ZMSException 
   {
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.performBulkProvisioning() begin");

      CSBulkIsdnV52SubVoiceConnData bulkSubVoiceConn  = null;
        
      try 
      {
         bulkSubVoiceConn  = (CSBulkIsdnV52SubVoiceConnData) request.getCommonRequestElement(0).getData();
      }
      catch (Exception e) 
      {
         Debug.trace("ConfigService", 1,
                     new StringBuffer().append("BulkSubVoiceConnData Casting problems: ").append(e).toString());
         Debug.katch("ConfigService", e);
         throw new ZMSException("COMMON_FAILURE");
      }  
      
      loadDevice(bulkSubVoiceConn);
        
      if(3 == debugLevel)
      {                    
         Debug.trace("ConfigService", 3,
                     new StringBuffer().append("bulkdata from client >> ").append(bulkSubVoiceConn ).toString());
      }

      // Defaults to creating both the subscriber port and the voice connections
      ZInteger subPortOnly = bulkSubVoiceConn.getCreateSubPortOnly();
      // A missing createSubPortOnly value counts as 2; only the value 1 is rejected, so any other
      // number falls through to the mode check.
      int createSubPortOnly = 2;
      if (subPortOnly != null){
         createSubPortOnly = subPortOnly.getCurrentValue();
      }

      if( createSubPortOnly == 1) 
      {
         Debug.trace("ConfigService", 3, "Create only SubscriberPort not supported for ISDN<-->V52 Voice Conn");
         throw new ZMSException("CS_NOT_SUPPORTED");
      }
      //with or without subscriberport creation
      else
      {
         // Any mode other than the two named constants is refused with CS_NOT_SUPPORTED, after the
         // device has already been loaded.
         if(bulkSubVoiceConn.getMode() == CSBulkIsdnV52SubVoiceConnData.ADD_D_B_VOICE_CONNECTIONS)
         {
            performBulkProvForDBVoiceConnections(bulkSubVoiceConn);
         }
         else if(bulkSubVoiceConn.getMode() == CSBulkIsdnV52SubVoiceConnData.ADD_B_VOICE_CONNECTIONS_ONLY)
         {
            performBulkProvForBVoiceConnections(bulkSubVoiceConn);             
         }
         else 
         {
            throw new ZMSException("CS_NOT_SUPPORTED");             
         }
      }
               
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.performBulkProvisioning() end");
   }  // end of performBulkProvisioning 

   /**
    * D-and-B mode. Every port with a D channel gets a newly created V52 user port whose address is
    * taken in order from the ISDN user-port range of the end-point map. B-only ports in the same
    * request go through streamLineIsdnBOnlyVC exactly as in the B-only mode. One subscriber port,
    * found or created for the interface group, is shared by all D-channel ports. Ports are handled
    * one at a time and each is committed on its own, so a failure leaves earlier ports in place
    * and stops the rest.
    */
   public void performBulkProvForDBVoiceConnections(
                                    CSBulkIsdnV52SubVoiceConnData bulkSubVoiceConn) throws ZMSException 
   {
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.performBulkProvisioning() begin");

      CSV52IgData v52Ig = bulkSubVoiceConn.getV52Ig();
      CSV52EndPtMapData endPtMap = getV52EndPointMapData(deviceData);

      bulkSubVoiceConn.getV52UserPort().getType().getCurrentValue();
      // The range depends on the interface group and ISDN_MODE; the same string drives both the
      // validation and, once parsed into Integers, the choice of addresses.
      String userPortRange = endPtMap.getUserPortRange(v52Ig, CSV52EndPtMapData.ISDN_MODE);

      // Convert range to Vector of Integer
      Vector userPortValueList = StringRangeParser.parseRange(userPortRange);

      // *****************Step 0. Call validateRequest to see if it's
      // valid.
      validateRequest(bulkSubVoiceConn, endPtMap, userPortRange);
    
      Hashtable isdnCardList = bulkSubVoiceConn.getIsdnPortList();
      Vector phyLgIdList = null;
      if (isdnCardList == null)
      {
         throw new ZMSException("CS_INVALID_DATA");
      }

      Debug.trace("ConfigService", 3, "****************************** Step 1. SubscriberPort.");
      
      // Fetch or create one SubscriberPort
      CSSubscriberPortData subPort = handleSubscriberPort(v52Ig); 
      // The admin status is read once and applied to every connection added in this run.
      int adminStatus = bulkSubVoiceConn.getAdminStatus().getCurrentValue();

      int startUserPortId = bulkSubVoiceConn.getStartingUserPort();
      CSV52UserPortData inUserPort = bulkSubVoiceConn.getV52UserPort();
      CSV52UserPortData userPortNew;

      // Set startUserPortPos to the index of startUserPortID in list:
      int startUserPortPos = userPortValueList.indexOf(new Integer(startUserPortId));

      // Provision each ISDN port card by card; ports with a D channel connection
      // take the next user port from the range.
      Vector isdnCardSortedKeyList = sortHashKeys(isdnCardList);
      // success holds the result of the last port handled; a false value ends the port loop and
      // then the card loop, so no later port or card is tried.
      boolean success = true;
      for (int i=0; i<isdnCardSortedKeyList.size(); i++) {
         // Cards are visited in the order returned by sortHashKeys, and each card's ports after
         // sortVector, so user-port addresses are handed out in that order.
         Integer cardSlot = (Integer) isdnCardSortedKeyList.elementAt(i);

         Debug.trace("ConfigService", 3,
                     new StringBuffer().append("Bulk Voice provisioning for card in slot: ").append(cardSlot.intValue()).toString());

         BulkIsdnV52VoiceInfoPerCard voiceInfoPerCard = (BulkIsdnV52VoiceInfoPerCard) isdnCardList.get(cardSlot);
         Vector portInfoList = voiceInfoPerCard.getIsdnPortList();
         sortVector(portInfoList);

         Debug.trace("ConfigService", 3, "************************* Step 3. Voice Connections");
      int portCount = portInfoList.size();
      for (int j = 0; j < portCount; j++) {
         Debug.trace("ConfigService", 3,
       new StringBuffer().append("<<<<<<<<<<< VC No. ").append(j + 1).append(" >>>>>>>>>>>").toString());

    IsdnV52PortInfo isdnV52PortInfo = (IsdnV52PortInfo) portInfoList.elementAt(j);

    // Selections up to 3 have no D channel: they use the user port named in the port info, consume
    // no range value and leave startUserPortPos where it is.
    if(isdnV52PortInfo.getCombinedChannelSelection() <= 3){
       success = streamLineIsdnBOnlyVC(adminStatus, isdnV52PortInfo);
    }
    else{
       Integer isdnPortLgId = new Integer(isdnV52PortInfo.getLgId());
            
       // startUserPortPos indexes the parsed range list, not the address itself. For a range
       // parsed to [10, 11, 12] with starting user port 11, the position is 1, so the first
       // D-channel port gets address 11 and the second gets 12. validateRequest has already
       // checked the starting value against the range string whenever a D-channel port exists, and
       // that is the only case where this lookup runs.
       int userPortId = ((Integer) userPortValueList
                      .elementAt(startUserPortPos)).intValue();
       // A fresh user port is built from the default template for every D-channel port, using the
       // request's user-port settings and the current range address.
       userPortNew = createV52UserPort(deviceData, inUserPort, v52Ig, userPortId);
       
       success = streamLineIsdnVC(subPort, isdnPortLgId, userPortNew, 
                                  adminStatus, isdnV52PortInfo);
       // The position advances even when streamLineIsdnVC failed, but that failure ends the loop
       // right after, so no later port uses the value.
       startUserPortPos++;
    }
    
    if (!success) {
       break;
    }
       } // end for loop portCount
    
       if ( !success) {
    // full stop on error.
    break;
       }
    }

      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.performBulkProvisioning() end");
   }  // end of performBulkProvisioning For DBvoiceConn

   /**
    * B-only mode. No subscriber port is created and no user port is added; each port is connected
    * to the subscriber port and user port named in its own port info. A port whose selection is 4
    * or more makes createBOnlySubVoiceConns throw CS_NOT_SUPPORTED. streamLineIsdnBOnlyVC reports
    * that as a failure and returns false, which ends the run.
    */
   public void performBulkProvForBVoiceConnections(
                                        CSBulkIsdnV52SubVoiceConnData bulkSubVoiceConn)
                                        throws ZMSException 
   {
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.performBulkProvForBVoiceConnections() begin");

      Hashtable isdnCardList = bulkSubVoiceConn.getIsdnPortList();
      
      Vector isdnCardSortedKeyList = sortHashKeys(isdnCardList);
      int adminStatus = bulkSubVoiceConn.getAdminStatus().getCurrentValue();
      BulkIsdnV52VoiceInfoPerCard voiceInfoPerCard;
      IsdnV52PortInfo isdnV52PortInfo;
      Vector isdnPortInfoList;
      boolean success = true;

      Integer cardSlot;

      // Iterate through each card for which this CSBulkIsdnV52SubVoiceConnData
      // targets. This request is targeted per card (based on slot number: e.g. 6, 7)
      int count = isdnCardSortedKeyList.size();
      for (int h = 0; h < count; h++) {
          cardSlot = (Integer) isdnCardSortedKeyList.elementAt(h);
         
         Debug.trace("ConfigService", 3,
                     new StringBuffer().append(">>>>>>>>>>>>>> Provisioning Card Slot.").append(
                                                   cardSlot.intValue()).toString());

         voiceInfoPerCard = (BulkIsdnV52VoiceInfoPerCard) isdnCardList.get(cardSlot);
         isdnPortInfoList = voiceInfoPerCard.getIsdnPortList();
         // Sorting each card's port list before the loop gives the same per-card port order as the
         // D-and-B mode.
         sortVector(isdnPortInfoList);
         // For each ISDN Card, retrieve the list of VCs to provision, in this case,
         // they will all be related to ISDN Basic Rate Interface B-channels.
         // loop through, and provision each one completely
         for (int j = 0; j < isdnPortInfoList.size(); j++) {
            if(3 == debugLevel)
            {
               StringBuffer buf = new StringBuffer(32);
               buf.append("<<<<<<<<< VC. ").append(j+1).append(">>>>>");
               Debug.trace("ConfigService", 3, buf.toString());
            }
            
            isdnV52PortInfo = (IsdnV52PortInfo) isdnPortInfoList.elementAt(j);
            success =  streamLineIsdnBOnlyVC(adminStatus, isdnV52PortInfo);
          
            if (!success) {
               break;
            }
         } // end j for loop
         
         if ( !success) {
        // full stop on error.
         break;
         }
      }

      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.performBulkProvForBVoiceConnections() end");
   }
   
   /**
    * Provisions the B-channel connections of one port against an existing V52 user port and
    * commits them on their own. The subscriber port is looked up by the handle id in the port
    * info, and a bare user-port object carrying only the IG name and address from the port info
    * identifies the user port. The method returns true on success. A ZMSException from building,
    * adding or committing is reported through handleFailure and gives false. The lookup sits
    * before the try, so a CS_MISSING_SUBSCRIBER_PORT from it reaches the caller as an exception.
    */
   protected boolean streamLineIsdnBOnlyVC(int adminStatus,
                             IsdnV52PortInfo isdnV52PortInfo) throws ZMSException 
   {
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.streamLineIsdnBOnlyVC() begin");
    
      Integer isdnPortLgId = new Integer(isdnV52PortInfo.getLgId());
    
      CSSubscriberPortData subPort = getSubscriberPort(isdnV52PortInfo.getSubPortHandleId());
    
      // This user port is never added; it only supplies the IG name and address for the V52 end
      // points that the builders create.
      CSV52UserPortData userport = new CSV52UserPortData();
      userport.createAllAttributes();
      
      userport.setIgName(isdnV52PortInfo.getIgName());
      userport.setAddress(isdnV52PortInfo.getUserport());
      
      CommonRequest req = null;
      CSSubVoiceIsdnEndPointData isdnEndPt = null;
      CSEndPointData otherEndPt = null;

      boolean retStatus = true;

      try 
      {
         Debug.trace("ConfigService", 3, ">>>>>>>>>>>>>>>>>>>> Provisioning IsdnToV52 VCs...");
       
         Vector subVoiceConnReqList =
                    createBOnlySubVoiceConns(subPort, isdnPortLgId, userport, isdnV52PortInfo);
       
         // The first request is always the first connection built. Its children sit in the order
         // the builders add them, ISDN end point at index 0 and V52 end point at index 1, so the
         // error tags can name both sides.
         req = (CommonRequest) subVoiceConnReqList.elementAt(0);
         Vector childList = req.getCommonRequestElement(0).getChildList();
         isdnEndPt = (CSSubVoiceIsdnEndPointData) childList.elementAt(0);
         otherEndPt = (CSEndPointData) childList.elementAt(1);
       
         addSubVoiceConns(subVoiceConnReqList, adminStatus);
         // Commit and handleSuccess run inside the same try, so a failing commit also takes the
         // failure path and returns false.
         commitChanges(transId);
         handleSuccess();
      }
      catch(ZMSException e) 
      {
         OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_ISDN_V52_VC_FAILURE");
         // The detailed error name with tags is used only when both end points were captured, that
         // is, once the request list was built. A failure inside createBOnlySubVoiceConns leaves
         // req null and gives the plain CS_ISDN_V52_VC_FAILURE status. Here the V52 side (IG name,
         // user-port id) is tagged before the ISDN side (card id, port id).
         if(null != isdnEndPt && null != otherEndPt)
         {
            os.setErrorName("CS_ISDN_V52_VC_FAILURE_INFO");
            os = updateOtherEndPtErrMsg(otherEndPt, os);
            os = updateIsdnEndPtErrMsg(isdnEndPt, os);
            Debug.trace("ConfigService", 1, os);
         }
         
         handleFailure(os, req);
         retStatus = false;
      }

      // notifyList is cleared on both outcomes, so whatever was gathered for this port does not
      // carry over to the next one.
      notifyList.clear(); 
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.streamLineIsdnBOnlyVC() end");
      return retStatus;
   }
   
   /**
    * D-channel path for one port. It adds the new user port first, then builds the connections
    * from the user port returned by that add, adds them, commits and signals success. Any
    * ZMSException along the way is reported through handleFailure and yields false. If the
    * user-port add itself fails, no end points exist yet, so req stays null and the plain failure
    * status is used.
    */
   protected boolean streamLineIsdnVC(CSSubscriberPortData subPort, 
                         Integer isdnPortLgId, CSV52UserPortData userPortNew, 
         int adminStatus, IsdnV52PortInfo isdnV52PortInfo) throws ZMSException 
   {
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.streamLineV52VC() begin >>>>>>>>>>>");
       
      CommonRequest req = null;
      CSSubVoiceV52EndPointData v52EndPt = null;
      CSSubVoiceIsdnEndPointData isdnEndPt = null;

      boolean retStatus = true;

      try 
      {
         Debug.trace("ConfigService", 3, ">>>>>>>>>>>>>>>>>>>> Provisioning V52 UserPort...");
         // The connections are built from the user port returned by CSV52UserPortBL, not from
         // userPortNew.
         CSV52UserPortData userPort = addV52UserPort(userPortNew);
    
        Debug.trace("ConfigService", 3, "Provisioning IsdnToV52 VCs...");
        Vector subVoiceConnReqList =
                createSubVoiceConns(subPort, isdnPortLgId, userPort, isdnV52PortInfo);
    
        req = (CommonRequest) subVoiceConnReqList.elementAt(0);
        Vector childList = req.getCommonRequestElement(0).getChildList();
        isdnEndPt = (CSSubVoiceIsdnEndPointData) childList.elementAt(0);
        v52EndPt = (CSSubVoiceV52EndPointData) childList.elementAt(1);
    
        addSubVoiceConns(subVoiceConnReqList, adminStatus);
    
        commitChanges(transId);
        handleSuccess();
      } // end try
      catch (ZMSException zmsExp) 
      {
         OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_ISDN_V52_VC_FAILURE");
      
         // Here the ISDN side is tagged before the V52 side, the reverse of the order in
         // streamLineIsdnBOnlyVC.
         if(null != isdnEndPt && null != v52EndPt)
         {
            os.setErrorName("CS_ISDN_V52_VC_FAILURE_INFO");
            os = updateIsdnEndPtErrMsg(isdnEndPt, os);
            os = updateOtherEndPtErrMsg(v52EndPt, os);
            Debug.trace("ConfigService", 1, os);
         }
         
         handleFailure(os, req);
         retStatus = false;
      }

      notifyList.clear();         
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.streamLineV52VC() end >>>>>>>>>>>");
        
      return retStatus;
   }

   /**
    * Builds one request per connection for a port with a D channel, D first, so the first request
    * always holds the D connection. The selection acts as a bit set: 4 adds D, 2 adds B1 and 1
    * adds B2. For example, 6 = 4 + 2 yields a D request followed by a B1 request. All the
    * connections share the one subscriber port, line-group id and user port. Values outside 4 to 7
    * throw CS_NOT_SUPPORTED before any request is built.
    */
   protected Vector createSubVoiceConns(CSSubscriberPortData subPort, 
                         Integer isdnPortLgId, CSV52UserPortData userport, 
                         IsdnV52PortInfo isdnV52PortInfo) throws ZMSException 
   {
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.createSubVoiceConns() begin");
    
      Vector reqList = new Vector();
    
      short isdnVoiceCombination = isdnV52PortInfo.getCombinedChannelSelection();
    
      // 4 is for D channel voice connection. 7 is for D, B1, B2
      // connections. 5 and 6 are combinations of B and D conns.
      // B-only combinations (1, 2, 3) are not supported here.
      switch (isdnVoiceCombination) 
      {
         case 4:
            provisionIsdnDVoiceConnection(reqList, subPort,
                    isdnPortLgId, userport);
            break;
    
         case 5:
            provisionIsdnDVoiceConnection(reqList, subPort,
                    isdnPortLgId, userport);
            provisionIsdnB2VoiceConnection(reqList, subPort,
                    isdnPortLgId, userport);
            break;
    
         case 6:
            provisionIsdnDVoiceConnection(reqList, subPort,
                    isdnPortLgId, userport);
            provisionIsdnB1VoiceConnection(reqList, subPort,
                    isdnPortLgId, userport);
            break;
    
         case 7:
            provisionIsdnDVoiceConnection(reqList, subPort,
                    isdnPortLgId, userport);
            provisionIsdnB1VoiceConnection(reqList, subPort,
                    isdnPortLgId, userport);
            provisionIsdnB2VoiceConnection(reqList, subPort,
                    isdnPortLgId, userport);
            break;
    
         default:
            throw new ZMSException("CS_NOT_SUPPORTED");
      } // end switch statement for VoiceCombination
    
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.createSubVoiceConns() end");
      
      return reqList;
   }

   /**
    * B-only counterpart with the same bit meaning: 1 gives B2, 2 gives B1, and 3 gives B1 then B2.
    * Any other value, including those with the D bit, throws CS_NOT_SUPPORTED.
    */
   protected Vector createBOnlySubVoiceConns(CSSubscriberPortData subPort, 
                                 Integer isdnPortLgId, CSV52UserPortData userport, 
                             IsdnV52PortInfo isdnV52PortInfo) throws ZMSException 
   {
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.createBOnlySubVoiceConns() begin");
    
      Vector reqList = new Vector();
    
      short isdnVoiceCombination = isdnV52PortInfo.getCombinedChannelSelection();
      switch (isdnVoiceCombination) 
      {
         case 1:
            provisionIsdnB2VoiceConnection(reqList, subPort,
                    isdnPortLgId, userport);
        break;
        
         case 2:
            provisionIsdnB1VoiceConnection(reqList, subPort,
                    isdnPortLgId, userport);
            break;
    
         case 3:
            provisionIsdnB1VoiceConnection(reqList, subPort,
                    isdnPortLgId, userport);
            provisionIsdnB2VoiceConnection(reqList, subPort,
                    isdnPortLgId, userport);
            break;
    
         default:
            throw new ZMSException("CS_NOT_SUPPORTED");
      } // end switch statement for VoiceCombination
        
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.createBOnlySubVoiceConns() end");
       
      return reqList;
   } // end of BOnly VCS
    
   /**
    * Appends one request to reqList for the D connection. The request is a copy of the bulk
    * request with a single element: a new connection of type 12 under subPort, whose child list
    * holds the ISDN end point and then the V52 end point. The ISDN side gets the port's line-group
    * id with type 1 and channel 1. The V52 side gets the user port's IG name and address with user
    * type 2 and channel 0. Callers read the children by these positions, so the order must stay.
    */
   protected void provisionIsdnDVoiceConnection(Vector reqList, CSSubscriberPortData subPort,
               Integer isdnPortLgId, CSV52UserPortData userport) throws ZMSException 
   {
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.provisionIsdnDVoiceConnection() begin");

      CSSubVoiceConnData subVoiceConn = createSubVoiceConn(subPort);
      subVoiceConn.setConnectionType(12);

      CSSubVoiceIsdnEndPointData isdnEndPt = createSubVoiceIsdnEndPoint(subVoiceConn);
      CSSubVoiceV52EndPointData v52EndPt = createSubVoiceV52EndPoint(subVoiceConn);

      int lgId = isdnPortLgId.intValue();
      isdnEndPt.setLineGroupId(lgId);
      isdnEndPt.setIsdnType(1);
      isdnEndPt.setIsdnChannelId(1);
      
      v52EndPt.setIgName(userport.getIgName().getCurrentValue());
      v52EndPt.setUserPortId(userport.getAddress().getCurrentValue());

      v52EndPt.setUserType(2);
      v52EndPt.setIsdnChannelId(0);      
    
      CommonRequest req = request.createCopy();
      CommonRequestElement reqElem = new CommonRequestElement(subVoiceConn);
      Vector childList = new Vector(2);
      childList.add(isdnEndPt);
      childList.add(v52EndPt);
      reqElem.setChildList(childList);
      req.addCommonRequestElement(reqElem);
    
      reqList.add(req);
    
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.provisionIsdnDVoiceConnection() end");      
   } // end D conns

   /**
    * Same shape as the D builder, but for B1: ISDN type 2 and channel 2, V52 user type 3 and
    * channel 1. Across the three builders, the ISDN channel id is one more than the V52 one (1/0,
    * 2/1, 3/2).
    */
   protected void provisionIsdnB1VoiceConnection(Vector reqList, CSSubscriberPortData subPort,
                        Integer isdnPortLgId, CSV52UserPortData userport) throws ZMSException 
   {
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.provisionIsdnB1VoiceConnection() begin");        
        
      CSSubVoiceConnData subVoiceConn = createSubVoiceConn(subPort);
      subVoiceConn.setConnectionType(12);
    
      CSSubVoiceIsdnEndPointData isdnEndPt = createSubVoiceIsdnEndPoint(subVoiceConn);
      CSSubVoiceV52EndPointData v52EndPt = createSubVoiceV52EndPoint(subVoiceConn);

      int lgId = isdnPortLgId.intValue();
      isdnEndPt.setIsdnType(2); 
      isdnEndPt.setIsdnChannelId(2); 
      isdnEndPt.setLineGroupId(lgId);

      v52EndPt.setIgName(userport.getIgName().getCurrentValue());
      v52EndPt.setUserPortId(userport.getAddress().getCurrentValue());

      v52EndPt.setUserType(3);
      v52EndPt.setIsdnChannelId(1);
    
      CommonRequest req = request.createCopy();
      CommonRequestElement reqElem = new CommonRequestElement(subVoiceConn);
    
      Vector childList = new Vector(2);
      childList.add(isdnEndPt);
      childList.add(v52EndPt);
      reqElem.setChildList(childList);
    
      req.addCommonRequestElement(reqElem);
    
      reqList.add(req);
    
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.provisionIsdnB1VoiceConnection() end");
   } // end B1 conn

   /**
    * B2 builder: ISDN type 2 and channel 3, V52 user type 3 and channel 2. Each call creates its
    * own connection object, so a port with both B1 and B2 yields two separate requests.
    */
   protected void provisionIsdnB2VoiceConnection(Vector reqList, 
             CSSubscriberPortData subPort, Integer isdnPortLgId, 
               CSV52UserPortData userport) throws ZMSException 
   {
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.provisionIsdnB2VoiceConnection() begin");

      CSSubVoiceConnData subVoiceConn = createSubVoiceConn(subPort);
      subVoiceConn.setConnectionType(12);

      CSSubVoiceIsdnEndPointData isdnEndPt = createSubVoiceIsdnEndPoint(subVoiceConn);
      CSSubVoiceV52EndPointData v52EndPt = createSubVoiceV52EndPoint(subVoiceConn);

      int lgId = isdnPortLgId.intValue();
      isdnEndPt.setIsdnType(2);
      isdnEndPt.setIsdnChannelId(3);
      isdnEndPt.setLineGroupId(lgId);

      v52EndPt.setIgName(userport.getIgName().getCurrentValue());
      v52EndPt.setUserPortId(userport.getAddress().getCurrentValue());

      v52EndPt.setUserType(3);
      v52EndPt.setIsdnChannelId(2);

      CommonRequest req = request.createCopy();
      CommonRequestElement reqElem = new CommonRequestElement(subVoiceConn);

      Vector childList = new Vector(2);
      childList.add(isdnEndPt);
      childList.add(v52EndPt);
      reqElem.setChildList(childList);
    
      req.addCommonRequestElement(reqElem);
    
      reqList.add(req);
    
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.provisionIsdnB2VoiceConnection() end");       
   } // end of B2 conn

   /**
    * Returns the interface group's subscriber port after passing it through addSubscriberPort. If
    * the lookup finds one, a clone of it is added. Otherwise one is made from the template, with
    * its line-group id taken from the primary V52 link's DsnLgId and device role 1. The primary
    * link is fetched only in that second case; if it is missing,
    * CS_BULK_ISDN_V52_PRIMARY_LINK_MISSING ends the run before any connection is built.
    */
   protected CSSubscriberPortData handleSubscriberPort(CSV52IgData v52Ig) throws ZMSException 
   {
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.handleSubscriberPort() begin");
      CSSubscriberPortData subPortTmp = getSubscriberPort(v52Ig);

      if( null == subPortTmp) 
      {
         subPortTmp = createSubscriberPortFromTemplate();
         CSV52LinkData linkData = getPrimaryV52LinkData(v52Ig);

         subPortTmp.setLgId(linkData.getDsnLgId().getCurrentValue());
         subPortTmp.setDeviceRole(1);
      }
        
      Debug.trace("ConfigService", 3, "Provisioning SubscriberPort...");
      CSSubscriberPortData subPortNew = (CSSubscriberPortData) subPortTmp.clone();
        
      // The connections are attached to the port returned by addSubscriberPort, not to the clone
      // passed in.
      CSSubscriberPortData subPort = addSubscriberPort(subPortNew);
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.handleSubscriberPort() end");
      return subPort;
   }  
    
   /**
    * Finds a subscriber port on the loaded device by instance key, which is the handle id carried
    * in the port info. Returns the first element of a SUCCESS response, or null when the status is
    * not SUCCESS or nothing matched. Only an exception during the query becomes
    * CS_MISSING_SUBSCRIBER_PORT.
    */
   protected CSSubscriberPortData getSubscriberPort(int subPortHandleId) 
                                       throws ZMSException
   {
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.getSubscriberPort() begin");
      CSSubscriberPortData subPort = null;
      CommonResponse response = new CommonResponse();
      try 
      {
         BaseFilter filter = new BaseFilter("SubscriberPort");
         filter.setQueryElement("instanceKey",
               Integer.toString(subPortHandleId));
         response = listChildren(deviceData, filter);

         if (response != null
               && response.getOverallStatus().getStatus() == OperationStatus.SUCCESS
               && response.size() > 0)
         {
            Iterator iter = response.getKeys();
            Integer next = (Integer) iter.next();

            subPort = (CSSubscriberPortData) response
                  .getCommonResponseElement(next).getData();
         }
      } // end try
      catch (Exception e) 
      {
         Debug.katch("ConfigService", e);
         throw new ZMSException("CS_MISSING_SUBSCRIBER_PORT");
      }

      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.getSubscriberPort() end");
      return subPort;
   }     
    
   /**
    * Finds a subscriber port under the interface group with the SubscribersOnV52Ig custom query
    * and returns the first one, or null. A null result is what makes handleSubscriberPort build a
    * new port from the template. Exceptions become CS_MISSING_SUBSCRIBER_PORT.
    */
   protected CSSubscriberPortData getSubscriberPort(CSV52IgData v52IgData) 
                                       throws ZMSException
   {
      Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.getSubscriberPort() begin");
      CSSubscriberPortData subPort = null;
      CommonResponse response = new CommonResponse();
      try 
      {
         CustomQueryFilter filter = 
                 new CustomQueryFilter("SubscriberPort", 
                                       "SubscribersOnV52Ig");
           
         response = listChildren(v52IgData, filter);

         if (response != null
               && response.getOverallStatus().getStatus() == OperationStatus.SUCCESS
               && response.size() > 0)
         {
            Iterator iter = response.getKeys();
            Integer next = (Integer) iter.next();

            subPort = (CSSubscriberPortData) response
                  .getCommonResponseElement(next).getData();
         }
      } // end try
      catch (Exception e) 
      {
         Debug.katch("ConfigService", e);
         throw new ZMSException("CS_MISSING_SUBSCRIBER_PORT");
      }

      Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.getSubscriberPort() end");
      return subPort;
   }  
    
   /**
    * Adds one V52 user port through CSV52UserPortBL, using a copy of the bulk request. On failure,
    * the first real operation status becomes the overall status of the inherited response and is
    * thrown, so the bulk response shows the user-port error. On success, the child response is
    * appended to notifyList, which the streamLine methods clear after each port. The first
    * element's data, the port as returned by the add, is then returned.
    */
   protected CSV52UserPortData addV52UserPort(CSV52UserPortData userPortData) throws ZMSException 
   {
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.addV52UserPort() begin");
    
      // Add the user port
      CommonRequest req = request.createCopy();
      req.addCommonRequestElement(new CommonRequestElement(userPortData));

      CSV52UserPortBL userPortBL = new CSV52UserPortBL();
      initBL(userPortBL);
      CommonResponse rsp = userPortBL.add(req);
    
      if (!CSBLOperUtil.isOk(rsp)) 
      {
         Debug.trace("ConfigService", 1, "Failed to provision a V52 UserPort.");
         OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(rsp);
         response.setOverallStatus(os);
         throw new ZMSException(os);
      }
    
      notifyList.add(rsp);
    
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.addV52UserPort() end");
      return (CSV52UserPortData) rsp.getCommonResponseElement(0).getData();
   }  // end user port
    
   /**
    * Adds the listed user ports one by one in list order and returns the returned ports in the
    * same order. The first failure throws out of the loop; ports added before it are not undone
    * here, and their responses stay in notifyList.
    */
   protected Vector addV52UserPorts(Vector v52UserPortList) throws ZMSException 
   {
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.addV52UserPorts() begin");
      Debug.trace("ConfigService", 3,
                  new StringBuffer().append("CSBulkIsdnToV52BL.addV52UserPorts() adding *********").
                               append(v52UserPortList.size()).append("********** V52UserPorts.....").toString());
    
      CSV52UserPortData userPortData;
      Vector newUserPortList = new Vector();
    
      for (int i = 0; i < v52UserPortList.size(); i++) 
      {
         userPortData = (CSV52UserPortData) v52UserPortList.elementAt(i);
         newUserPortList.add(addV52UserPort(userPortData));
      }
    
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.addV52UserPorts() end");
    
      return newUserPortList;
   }

   /**
    * Builds, but does not add, a user-port object for the interface group from the default
    * template, the V52UserPortTemplate with templateCategory 0. The handle takes the IG handle's
    * group id and 0. Template values are applied first; the IG name, admin status, in-use, block
    * and type from the request's user port then override them. If the query fails or returns
    * nothing, CS_MISSING_DEFAULT_V52USERPORT is thrown. The template is fetched again on every
    * call.
    */
   protected CSV52UserPortData createV52UserPort(CSV52IgData v52Ig,
          CSV52UserPortData inUserPort) throws ZMSException 
   {
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.createV52UserPort() begin");

      CSV52UserPortData userPortData = null;

      V52IgHandle igHandle = (V52IgHandle) v52Ig.getEntityHandle();

      CSTemplateData userPortTmpl = null;

      // Fetch default template.
      BaseFilter filter = new BaseFilter("V52UserPortTemplate");
      filter.setQueryElement("templateCategory",
            Integer.toString(0));

      CommonResponse resp = getViaFilter(filter);
      CommonResponseElement respElem = null;

      if (CSBLOperUtil.isOk(resp)) 
      {
         Iterator iter = resp.getKeys();
         if (iter.hasNext()) 
         {
            Integer next = (Integer) iter.next();
            respElem = resp.getCommonResponseElement(next);
            int group = igHandle.getGroupId().getCurrentValue();
            V52UserPortHandle userPortHandle = new V52UserPortHandle( group, 0, igHandle );

            userPortTmpl = (CSTemplateData) respElem.getData();
            userPortData = new CSV52UserPortData(userPortHandle);
            userPortData.createAllAttributes();
            userPortData.extractFromAttrList(userPortTmpl.makeDataAttrList());
            userPortData.setIgName(v52Ig.getName().getCurrentValue());
            userPortData.setAdminStatus(inUserPort.getAdminStatus().getCurrentValue());
            userPortData.setInUse(inUserPort.getInUse().getCurrentValue());
            userPortData.setBlock(inUserPort.getBlock().getCurrentValue());
            int portType = inUserPort.getType().getCurrentValue();
            userPortData.setType(portType);
            Debug.trace("ConfigService", 3,
                        new StringBuffer().append("CSBulkIsdnToV52BL.createV52UserPort() userport type ->>").append(portType).toString());
            // The three ISDN path ids are copied only for types 3 and 4; other types keep whatever
            // the template gave them.
            if(portType == 3 || portType == 4){
               userPortData.setIsdnDsCPathId(inUserPort.getIsdnDsCPathId().getCurrentValue());
               userPortData.setIsdnFCPathId(inUserPort.getIsdnFCPathId().getCurrentValue());
               userPortData.setIsdnPCPathId(inUserPort.getIsdnPCPathId().getCurrentValue());
            }
            Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.createV52UserPort() end");

            return userPortData;
         }
      }
      throw new ZMSException(
            "CS_MISSING_DEFAULT_V52USERPORT");
   } // end create user port from template

   /**
    * Template-based user port with a concrete address. A null device or a null request user port
    * is rejected with CS_INVALID_DATA. The method builds the object, clones it and sets the
    * address on the clone, so each D-channel port gets its own object with its own range value.
    * The device argument is only checked for null.
    */
   protected CSV52UserPortData createV52UserPort(CSDeviceData device,
          CSV52UserPortData inUserPort, CSV52IgData v52Ig, 
          int userPortId) throws ZMSException 
   {
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.createV52UserPort() begin");

      if (device == null || inUserPort == null) 
      {
         throw new ZMSException("CS_INVALID_DATA");
      }

      CSV52UserPortData userPortData = createV52UserPort(v52Ig, inUserPort);
      CSV52UserPortData tmpUserPort = (CSV52UserPortData) userPortData.clone();

      tmpUserPort.setAddress(userPortId);
    
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.createV52UserPorts() end");
    
      return tmpUserPort;
   }  // end create user port with address

   /**
    * Creates an empty ISDN end point under the connection, with a handle made from the connection
    * handle, its group id and 0, and all its attributes created, ready for the builders to fill in
    * line group, type and channel.
    */
   protected CSSubVoiceIsdnEndPointData createSubVoiceIsdnEndPoint(CSSubVoiceConnData subVoiceConn) throws ZMSException 
   {
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.createSubVoiceIsdnEndPoint() begin");
    
      CSSubVoiceIsdnEndPointData isdnEndPt = null;
    
      SubVoiceConnHandle subVoiceConnHandle = (SubVoiceConnHandle) subVoiceConn.getEntityHandle();
      int group = subVoiceConnHandle.getGroupId().getCurrentValue();
      SubVoiceIsdnEndPointHandle isdnEndPtHandle = new SubVoiceIsdnEndPointHandle(subVoiceConnHandle, 
                                                                          group, 0);
      
      isdnEndPt = new CSSubVoiceIsdnEndPointData(isdnEndPtHandle);
      isdnEndPt.createAllAttributes();    
            
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.createSubVoiceIsdnEndPoint() end");
      
      return isdnEndPt;
   }  // end of create isdn end point
   
   // Fetch the primary link of the V52 interface group
   protected CSV52LinkData getPrimaryV52LinkData(CSV52IgData v52IgData) throws ZMSException 
   {
      // Looks under the interface group for the V52 link whose ds1Role is 3 and returns the first
      // match. An empty SUCCESS response throws CS_BULK_ISDN_V52_PRIMARY_LINK_MISSING, which the
      // first catch rethrows as it is. Any other exception is only logged, and null is returned,
      // as it also is for a status other than SUCCESS.
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.getPrimaryV52LinkData() begin");

      CSV52LinkData linkData = null;
      CommonResponse response = new CommonResponse(); 
      
      try 
      {
         BaseFilter filter = new BaseFilter("V52Link");
         filter.setQueryElement("ds1Role",
                                           Integer.toString(3));

         response = listChildren(v52IgData, filter);
         
         if (response != null && response.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
         {
            if(response.size() <= 0)
            {
               throw new ZMSException("CS_BULK_ISDN_V52_PRIMARY_LINK_MISSING");
            }
            else
            {
              Iterator iter = response.getKeys();
              Integer next = (Integer)iter.next();
                 
              linkData = (CSV52LinkData) response.getCommonResponseElement(next).getData();
            }
         }   
      } // end try
      catch(ZMSException zmsExp)
      {
         throw zmsExp;
      }
      catch (Exception e) 
      {
         Debug.katch("ConfigService", e);
      }
         
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.getPrimaryV52LinkData() end");
      return linkData;
   }

   /**
    * Builds text of the form "V52 side (igname/user port address): name/id" from the other end
    * point. That end point must be a CSSubVoiceV52EndPointData, or the cast throws
    * ClassCastException.
    */
   protected String getOtherEndPtErrMsg(CSEndPointData otherEndPt) throws ZMSException
   {
      CSSubVoiceV52EndPointData v52EndPt = (CSSubVoiceV52EndPointData)otherEndPt;
      StringBuffer errMsg = new StringBuffer(64);
      errMsg.append("V52 side (igname/user port address): ");
      errMsg.append(v52EndPt.getIgName().getCurrentValue());
      errMsg.append("/");
      errMsg.append(v52EndPt.getUserPortId().getCurrentValueAsString());
      return errMsg.toString();
   }

   /**
    * Adds two description tags to os, the IG name and then the user-port id, and returns the same
    * object; the other end point must be a V52 end point, as in getOtherEndPtErrMsg.
    */
   protected OperationStatus updateOtherEndPtErrMsg(CSEndPointData otherEndPt, OperationStatus os )throws ZMSException
   {
      CSSubVoiceV52EndPointData v52EndPt = (CSSubVoiceV52EndPointData)otherEndPt;
      os.addDescriptionTag(v52EndPt.getIgName().getCurrentValue());
      os.addDescriptionTag(v52EndPt.getUserPortId().getCurrentValueAsString());
      return os;    
   }
    
   /**
    * Adds the ISDN side's card id and port id as tags. The end point's line-group id is resolved
    * with getPhysicalByIndex, and the physical entity's parent handle is taken as the card handle.
    */
   protected OperationStatus updateIsdnEndPtErrMsg(CSSubVoiceIsdnEndPointData isdnEndPt, OperationStatus os ) throws ZMSException
   {
      int lgId = isdnEndPt.getLineGroupId().getCurrentValue();
      CSPhysicalData phyData = getPhysicalByIndex(lgId);
      CardHandle cH = (CardHandle)phyData.getEntityHandle().getParentHandle();
      os.addDescriptionTag(cH.getCardId().getCurrentValueAsString());
      os.addDescriptionTag(phyData.getIfTypePortId().getCurrentValueAsString());
      return os;
   }

   /**
    * V52 counterpart of createSubVoiceIsdnEndPoint, with a handle made from the connection handle,
    * its group id and 0, and all attributes created.
    */
   protected CSSubVoiceV52EndPointData createSubVoiceV52EndPoint(CSSubVoiceConnData subVoiceConn)
                     throws ZMSException 
   {
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.createSubVoiceV52EndPoint() begin");
      
      CSSubVoiceV52EndPointData v52EndPt = null;

      SubVoiceConnHandle subVoiceConnHandle = (SubVoiceConnHandle) subVoiceConn.getEntityHandle();
      int group = subVoiceConnHandle.getGroupId().getCurrentValue();
      SubVoiceV52EndPointHandle v52EndPtHandle = new SubVoiceV52EndPointHandle(subVoiceConnHandle, group, 
                                                                               0);

      v52EndPt = new CSSubVoiceV52EndPointData(v52EndPtHandle);          
                 
      v52EndPt.createAllAttributes();
      Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.createSubVoiceV52EndPoint() end");
      
      return v52EndPt;
   }

    // Not used for ISDN to V52 connections; always returns an empty request list.
    protected Vector createSubVoiceConns(CSSubscriberPortData subPort, Vector cidList, 
                   Vector phyLgIdList, boolean esaMode) throws ZMSException 
    {
         Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.createSubVoiceConns(3 args) begin");
      
         Vector reqList = new Vector ();
        
        Debug.trace("ConfigService", 3, "CSBulkIsdnToV52BL.createSubVoiceConns(3 args) end");
                                                 
        return reqList;
    }

} // end of file

package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoicePotsEndPointHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2PotsSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkPotsAal2VoiceInfoPerCard;
import com.dorvovan.zms.cs.CsData.CsContainer.PotsAal2PortInfo;

import java.util.Hashtable;
import java.util.Vector;

/**
 * <p>Title: CSBulkAal2ToPotsBL</p>
 * <p>Description: This class serves the purpose of bulk provisioning 
 * between AAL2 endpoints and ports on the POTS cards.</p> 
 */
public class CSBulkAal2ToPotsBL extends CSBulkAal2SubVoiceConnBL
{
   /** The initial CID value. */
   public static final int STARTING_CID = 15;
  
   /*
    * Overall workflow for CSBulkAal2ToPotsBL:
    *   1). Add the Aal2 Pvc.
    *   2). Create the SubscriberPort template.
    *   3). Create an Atm Cid template.
    *   4). Add the SubscriberPort and streamline one Aal2ToPots VC for each
    *       given POTS port (Cid, SubVoiceConn and its two endpoints).
    */

   /**
    * The required data is taken out of the request. Then according to the
    * mode, a different algorithm is used to create POTS<->AAL2 VCs.
    *   
    * MODE 0: one Aal2 VCL per POTS card.
    * MODE 1: one Aal2 VCL across all the POTS cards.
    *
    * For the Aal2 VCL:
    *    a). if existing VCLs are used, neither the PVC nor the TDTemplate 
    *        is created.
    *    b). otherwise the PVC is created, and the TDTemplate is created 
    *        unless existing TDs are used.
    *
    * Creating only the SubscriberPort is not supported.
    *    
    * @throws ZMSException if there is a failure.
    */
   protected void performBulkProvisioning() throws ZMSException
   {
      Debug.trace("ConfigService", 3, 
                  "CSBulkAal2ToPotsBL.performBulkProvisioning() begin");
      
      // Stays null only if the cast or the lookup throws, and that path always exits through the
      // ZMSException below, so later lines can use it without a null check.
      CSBulkAal2PotsSubVoiceConnData bulkSubVoiceConn = null;
      try
      {
         bulkSubVoiceConn =
            (CSBulkAal2PotsSubVoiceConnData)request.getCommonRequestElement(0).getData();
      }
      catch(Exception e)
      {
         Debug.trace
         (
            "ConfigService",
            1,
            "BulkSubVoiceConnData Casting problems: " + e
         );
         
         Debug.katch("ConfigService", e);
         
         // The original exception is traced but not chained; callers see only the generic
         // COMMON_FAILURE code.
         throw new ZMSException("COMMON_FAILURE");
      }
      
      loadDevice(bulkSubVoiceConn);

      Debug.trace("ConfigService", 3, "bulkdata from client >> " + bulkSubVoiceConn);

      
      // GET CREATESUBCRIBERPORTONLY (ORDER == 1), which is deprecated
      ZInteger subPortOnly = bulkSubVoiceConn.getCreateSubPortOnly();    
      // The default is 2, so a request with no create-subport-only flag counts as "not subport
      // only" and goes on to full provisioning.
      int createSubPortOnly = 2;    
      if (subPortOnly != null)
      {
         createSubPortOnly = subPortOnly.getCurrentValue();    
      }

      // Only the value 1 is rejected; every other value, including 0, falls through to the mode
      // check.
      if (createSubPortOnly == 1)
      {
         Debug.trace("ConfigService", 3, 
                     "Create only SubscriberPort is no longer supported for " +
                     "POTS<-->AAL2");
         throw new ZMSException("CS_NOT_SUPPORTED");
      }
      else 
      {
         // The mode must be exactly 0 or 1; any other value is rejected as unsupported, before
         // anything is provisioned.
         if (bulkSubVoiceConn.getMode() == CSBulkAal2SubVoiceConnData.ONE_VCL_PER_CARD)
         {
            performBulkProvUsingOneVclPerCard(bulkSubVoiceConn);
         }
         else if (bulkSubVoiceConn.getMode() == CSBulkAal2SubVoiceConnData.ONE_VCL_ACROSS_MULTIPLE_CARDS)
         {
            performBulkProvUsingOneVclAcrossMultiCards(bulkSubVoiceConn);
         }
         else
         {
            throw new ZMSException("CS_NOT_SUPPORTED");
         }
      }
      
      Debug.trace("ConfigService", 3, 
                  "CSBulkAal2ToPotsBL.performBulkProvisioning() end");
   }

   /**
    * Please read the class description and comments for the method
    * performBulkProvisioning().
    *
    * This method is being used to do the bulk provisioning for 
    * POTS<->AAL2.
    *
    * ATTENTION: ONE VC PER CARD
    *
    *    Within the "for" loop for the Pots Card List, the process 
    *    has been divided into these steps:
    *
    *    1). STEP 1: Provisioning the Aal2 Pvc
    *    2). STEP 2: Provisioning the SubscriberPort
    *    3). STEP 3: Creating the Cid template
    *    4). STEP 4: Streamline the Aal2ToPots VCs
    *
    * Processing stops at the first VC that fails.
    */
   protected void performBulkProvUsingOneVclPerCard(CSBulkAal2PotsSubVoiceConnData bulkSubVoiceConn)
      throws ZMSException
   {
      Hashtable potsCardList = bulkSubVoiceConn.getPotsPortList();
      Vector phyLgIdList = null;
      
      // A null card table is rejected up front. An empty table is allowed: the loop below then
      // runs zero times and nothing is provisioned.
      if (potsCardList == null)
      {
         throw new ZMSException("CS_INVALID_DATA");
      }

      // These start values are always overwritten for each card below, so every card sets its own
      // flags and no card inherits them from the one before.
      int autoCreation = 2;
      int useTDTmpl    = 1;
      
      // Cards are handled in sorted key order, so a failure always stops at a predictable slot and
      // all lower slots have already been committed.
      Vector potsCardSortedKeyList = sortHashKeys(potsCardList);
      boolean success = true;
      
      int count = potsCardSortedKeyList.size();
      
      for (int h=0; h<count; h++)
      {
         Integer cardSlot = (Integer)potsCardSortedKeyList.elementAt(h);
         Debug.trace("ConfigService", 3, ">>>>>>>>>>>>>> Provisioning Card Slot." + 
               cardSlot.intValue());
         // 0. PREPARATION: 
         // * Pick up the VC info. per card and given VCI;
         // * Pick up the AUTO_CREATION and USE_TDTMPL flags.
         //
         BulkPotsAal2VoiceInfoPerCard voiceInfoPerCard = 
               (BulkPotsAal2VoiceInfoPerCard)potsCardList.get(cardSlot);    
         
         CSAal2VclAtmEndPointData inAal2 = voiceInfoPerCard.getAal2VCL();
         int givenVci = inAal2.getVci().getCurrentValue();
         
         // Reusing existing VCLs forces useTDTmpl to 2 as well, because no PVC is created and so
         // no TD template is needed. The existing-TDs flag is only checked when a new PVC is
         // built.
         if (voiceInfoPerCard.useExistingVCLs())
         {
            autoCreation = 2;
            useTDTmpl = 2;
         }
         else
         {
            autoCreation = 1;
            if (voiceInfoPerCard.useExistingTDs())
            {
               useTDTmpl = 2;
            }
            else
            {
               useTDTmpl = 1;
            }
         }
         
         // 1. STEP 1. Create/ Add a new AAL2 PVC with the given VCI. 
         //  
         Debug.trace("ConfigService", 3, 
               "************************************ Step 1. Aal2."); 
         
         CSAal2VclAtmEndPointData aal2New = createAal2Pvc(bulkSubVoiceConn, inAal2, useTDTmpl);
         // The VCI is written again after the PVC is built from the template, so the value from
         // the client always wins over whatever the template holds.
         aal2New.setVci(givenVci);
         CSAal2VclAtmEndPointData aal2Pvc = addAal2Pvc(aal2New, autoCreation);

         // 2. STEP 2. Create the SubsciberPort template; it is cloned and
         //   added in step 4.
         //      
         Debug.trace("ConfigService", 3, 
               "********************************** Step 2. SubscriberPort.");
         
         CSSubscriberPortData inSubPort = voiceInfoPerCard.getSubscriberPort();
         CSSubscriberPortData subPortTmp = createSubscriberPort(inSubPort);
         
         // 3. An "Atm Cid" is created here, which is used as a template. 
         //  Its "index" is just a Dummy one.
         // 
         Debug.trace("ConfigService", 3, 
                     "************************************ Step 3. Cids.");
         // The template CID takes index 16 (15 + 1). Each real VC below clones it and overwrites
         // the index with the per-port CID, so this value never reaches a VC.
         int dummyCid = STARTING_CID + 1;
         CSATMCidData inCid = bulkSubVoiceConn.getCid();
         Vector cidTmpList = new Vector(1);
         cidTmpList.add (new Integer(dummyCid));
         Vector newCidList = createCids(aal2Pvc, inCid, cidTmpList);
         CSATMCidData cidTmp = (CSATMCidData)newCidList.elementAt(0);
         
         // 4. STEP 4. Streamline the AAL2ToPots Vcs
         Debug.trace("ConfigService", 3, 
               "************************** Step 4. Streamline Aal2ToPots VCs");
         int adminStatus = bulkSubVoiceConn.getAdminStatus().getCurrentValue();

         Debug.trace("ConfigService", 3, 
               ">>>>>>>>>>>>>>>>>>>> Provisioning SubscriberPort...");
         // Cloning keeps the template unchanged, so it can serve again for the next card in this
         // loop.
         CSSubscriberPortData subPortNew = (CSSubscriberPortData)subPortTmp.clone();
          subPortNew.setLgId(aal2Pvc.getLineGroupId().getCurrentValue());
          subPortNew.setDeviceRole(1);
         
         // ZEdge and ZRG reuse an existing subscriberPort if there is one
         CSSubscriberPortData subPort;
         // On ZEdge and ZRG an existing subscriber port on the same line group is reused and the
         // cloned one is dropped. Other devices always add a new port.
         if (TypeUtils.isZEdge(deviceData) || TypeUtils.isZRG(deviceData))
         {
            subPort = getSubscriberPort(aal2Pvc.getLineGroupId());
            if (subPort == null)
            {
               subPort = addSubscriberPort(subPortNew);
            }
         }
         else
         {
            subPort = addSubscriberPort(subPortNew);            
         }
         
         // 4.1 Create and add local POTS endpoints using given Cid
         //
         Vector portInfoList = voiceInfoPerCard.getPortList();
         
         // Ports are sorted before streamlining, so VCs are created in a fixed order and a failure
         // points to a known position in the list.
         sortVector(portInfoList);
         
         for (int j = 0; j < portInfoList.size(); j++)
         {
            if (3 == debugLevel)
            {
               StringBuffer buf = new StringBuffer(32);
               buf.append("<<<<<<<<< VC. ")
                  .append(j+1)
                  .append(">>>>>");
               Debug.trace("ConfigService", 3, buf.toString());
            }
            
            // streamline the Aal2ToPots VC now
            // a). update the Cid
            // b). set the lgId for the endpoint of the POTS local card
            //
            PotsAal2PortInfo portInfo = 
               (PotsAal2PortInfo)portInfoList.elementAt(j);
            
            // Clone per port so each CID keeps its own index; changing cidTmp itself would also
            // change every later clone.
            CSATMCidData cidNew = (CSATMCidData)cidTmp.clone();
            cidNew.setIndex(portInfo.getCid());
            Integer lgId = new Integer(portInfo.getLgId());
            // Each VC is committed on its own inside streamLinePotsVC, so VCs before a failure
            // stay provisioned and are not rolled back.
            success = streamLinePotsVC(subPort, cidNew, lgId, adminStatus);
            
            if (!success) 
            {
               break;
            }
         }
         // Any failed VC stops all remaining cards as well, not just the rest of this card.
         if (!success) 
         {
            break;
         }
      }
      Debug.trace("ConfigService", 3, "**************** The End ***************");
   }
   
   /**
    * Please read the class description and comments for the method
    * performBulkProvisioning().
    * 
    * This method is being used to do the bulk provisioning for 
    * POTS<->AAL2.
    *
    * ATTENTION: ONE VC ACROSS CARDS
    *
    *    The Aal2 Pvc, the SubscriberPort and the Cid template are set up
    *    once, then the "for" loop for the Pots Card List streamlines the
    *    VCs of every card:
    *
    *    1). STEP 1: Provisioning the Aal2 Pvc
    *    2). STEP 2: Provisioning the SubscriberPort
    *    3). STEP 3: Creating the Cid template
    *    4). STEP 4: Streamline the Aal2ToPots VCs
    *
    * Processing stops at the first VC that fails.
    */
   protected void performBulkProvUsingOneVclAcrossMultiCards(CSBulkAal2PotsSubVoiceConnData bulkSubVoiceConn)
      throws ZMSException
   {
      Hashtable potsCardList = bulkSubVoiceConn.getPotsPortList();
      
      if (potsCardList == null)
      {
         throw new ZMSException("CS_INVALID_DATA");
      }

      int autoCreation = 2;
      int useTDTmpl    = 1;
      
      // 0. PREPARATION: 
      // * Pick up the Aal2 VC info. and given VCI;
      // * Pick up the AUTO_CREATION and USE_TDTMPL flags.
      //
      CSAal2VclAtmEndPointData inAal2 = bulkSubVoiceConn.getAal2Pvc();
      // In this mode the PVC, the VCI and the reuse flags come from the bulk request, not per
      // card, so one PVC serves every card.
      int givenVci = inAal2.getVci().getCurrentValue();
      
      if (bulkSubVoiceConn.useExistingVCLs())
      {
         autoCreation = 2;
         useTDTmpl = 2;
      }
      else
      {
         autoCreation = 1;
         if (bulkSubVoiceConn.useExistingTDs())
         {
            useTDTmpl = 2;
         }
         else
         {
            useTDTmpl = 1;
         }
      }
      
      // 1. STEP 1. Create/ Add a new AAL2 PVC with the given VCI. 
      //  
      Debug.trace("ConfigService", 3, 
            "************************************ Step 1. Aal2."); 
      
      CSAal2VclAtmEndPointData aal2New = createAal2Pvc(bulkSubVoiceConn, inAal2, useTDTmpl);
      aal2New.setVci(givenVci);
      CSAal2VclAtmEndPointData aal2Pvc = addAal2Pvc(aal2New, autoCreation);

      // 2. STEP 2. Create the SubsciberPort template; it is cloned and
      //   added in step 4.
      //      
      Debug.trace("ConfigService", 3, 
            "********************************** Step 2. SubscriberPort.");
      
      CSSubscriberPortData inSubPort = bulkSubVoiceConn.getSubscriberPort();
      CSSubscriberPortData subPortTmp = createSubscriberPort(inSubPort);
      
      // 3. An "Atm Cid" is created here, which is used as a template. 
      //  Its "index" is just a Dummy one.
      // 
      Debug.trace("ConfigService", 3, 
                  "************************************ Step 3. Cids.");
      int dummyCid = STARTING_CID + 1;
      CSATMCidData inCid = bulkSubVoiceConn.getCid();
      Vector cidTmpList = new Vector(1);
      cidTmpList.add (new Integer(dummyCid));
      Vector newCidList = createCids(aal2Pvc, inCid, cidTmpList);
      CSATMCidData cidTmp = (CSATMCidData)newCidList.elementAt(0);
      
      // 4. STEP 4. Streamline Aal2ToPots Vcs
      Debug.trace("ConfigService", 3, 
            "************************** Step 4. Streamline Aal2ToPots VCs");
      int adminStatus = bulkSubVoiceConn.getAdminStatus().getCurrentValue();
      
      Debug.trace("ConfigService", 3, 
            ">>>>>>>>>>>>>>>>>>>> Provisioning SubscriberPort...");
      // The subscriber port is resolved only once here, so every VC on every card hangs off this
      // same port and line group.
      CSSubscriberPortData subPortNew = (CSSubscriberPortData)subPortTmp.clone();
      subPortNew.setLgId(aal2Pvc.getLineGroupId().getCurrentValue());
      subPortNew.setDeviceRole(1);
      
      CSSubscriberPortData subPort;
      if (TypeUtils.isZEdge(deviceData) || TypeUtils.isZRG(deviceData))
      {
         subPort = getSubscriberPort(aal2Pvc.getLineGroupId());
         if (subPort == null)
         {
            subPort = addSubscriberPort(subPortNew);
         }
      }
      else
      {
         subPort = addSubscriberPort(subPortNew);            
      }
      
      // 4.1 Create and add local POTS endpoints using given Cid
      //
      // Sort the hashtable into a Vector with the lowest cardslot first. 
      Vector potsCardSortedKeyList = sortHashKeys(potsCardList);
      boolean success = true;
      int count = potsCardSortedKeyList.size();
      // h and j are declared outside the loops but are only read inside them.
      int h = 0, j = 0;
      
      for(h = 0; h < count; h++)
      {
         Integer cardSlot = (Integer)potsCardSortedKeyList.elementAt(h);
         Debug.trace("ConfigService", 3, ">>>>>>>>>>>>>> Provisioning Card Slot." + 
               cardSlot.intValue());
         // Pick up the VC info. per card 
         BulkPotsAal2VoiceInfoPerCard voiceInfoPerCard = 
            (BulkPotsAal2VoiceInfoPerCard)potsCardList.get(cardSlot);
         
         // Sort the list into lowest port first
         Vector portInfoList = voiceInfoPerCard.getPortList();
         
         sortVector(portInfoList);
         
         for (j = 0; j < portInfoList.size(); j++)
         {
            if (3 == debugLevel)
            {
               StringBuffer buf = new StringBuffer(32);
               buf.append("<<<<<<<<< VC. ")
                  .append(j+1)
                  .append(">>>>>");
               Debug.trace("ConfigService", 3, buf.toString());
            }
            
            // streamline the Aal2ToPots VC now
            // a). update the Cid
            // b). set the lgId for the endpoint of the POTS local card
            //
            PotsAal2PortInfo portInfo = 
               (PotsAal2PortInfo)portInfoList.elementAt(j);
            
            CSATMCidData cidNew = (CSATMCidData)cidTmp.clone();
            cidNew.setIndex(portInfo.getCid());
            Integer lgId = new Integer(portInfo.getLgId());
            success = streamLinePotsVC(subPort, cidNew, lgId, adminStatus);
            
            if (!success) 
            {
               break;
            }
         }
         if (!success) 
         {
            break;
         }
      }

      Debug.trace("ConfigService", 3, 
            "************* The End ***************"); 
   }
   
   /**
    * OVERRIDING
    *
    * This sub method creates SubVoiceConnData and required endpoints based on 
    * the given parameters.  
    */
   protected Vector createSubVoiceConns(CSSubscriberPortData subPort, 
                                      Vector cidList, 
                                      Vector phyLgIdList,
                                      boolean esaMode) 
      throws ZMSException
   {
      Debug.trace("ConfigService", 3, 
                  "CSBulkAal2ToPotsBL.createSubVoiceConns(4 args) begin");
      
      Vector reqList = new Vector();    

      // Initialize the subVoiceconn and its referenced endpts
      CSSubVoiceConnData subVoiceConn = createSubVoiceConn(subPort);
      // Connection type 4 is what this class uses for its AAL2-to-POTS connections.
      subVoiceConn.setConnectionType(4);
      CSSubVoiceAal2EndPointData aal2EndPt = createSubVoiceAal2EndPoint(subVoiceConn);
      CSSubVoicePotsEndPointData potsEndPt = createSubVoicePotsEndPoint(subVoiceConn);
      
      // Create a set of aal2 endpoints, each corresponding to a given
      // Cid above;
      Vector aal2EndPtList = new Vector();
      // The AAL2 endpoint takes its CID, line group, VPI and VCI from the CID record that has
      // already been added, so it matches the VCC it lives on.
      for(int i = 0; i < cidList.size(); i++)
      {
         CSATMCidData cid = (CSATMCidData)cidList.elementAt(i);
         CSSubVoiceAal2EndPointData tmpAal2EndPt = 
            (CSSubVoiceAal2EndPointData)aal2EndPt.clone();
         tmpAal2EndPt.setCID(cid.getIndex().getCurrentValue());
         tmpAal2EndPt.setLineGroupId(cid.getLineGroupId().getCurrentValue());
         tmpAal2EndPt.setVPI(cid.getVpi().getCurrentValue());
         tmpAal2EndPt.setVCI(cid.getVci().getCurrentValue());
         aal2EndPtList.add(tmpAal2EndPt);
      }

      // Create a set of pots endpoints, each corresponding to a given
      // phyLgId above; 
      Vector potsEndPtList = new Vector();
      for(int i = 0; i < phyLgIdList.size(); i++)
      {
         int lgId = ((Integer)phyLgIdList.elementAt(i)).intValue();
         CSSubVoicePotsEndPointData tmpPotsEndPt = 
            (CSSubVoicePotsEndPointData)potsEndPt.clone();
         tmpPotsEndPt.setLineGroupId(lgId);
         potsEndPtList.add(tmpPotsEndPt);
      }

      // Create SubVoiceConn request; 
      for(int i = 0; i < phyLgIdList.size(); i++)
      {
         // Each connection gets its own copy of the request, holding one element with the AAL2
         // endpoint first and the POTS endpoint second. streamLinePotsVC reads them back by that
         // position.
         CommonRequest req = request.createCopy();
         CSSubVoiceConnData tmpSubVoiceConn = 
            (CSSubVoiceConnData)subVoiceConn.clone();
         CommonRequestElement reqElem =
            new CommonRequestElement(tmpSubVoiceConn); 
   
         Vector childList = new Vector(2);
         childList.add(aal2EndPtList.elementAt(i));
         childList.add(potsEndPtList.elementAt(i));
         reqElem.setChildList(childList);
         
         req.addCommonRequestElement(reqElem);
         reqList.add(req);
      }
      
      Debug.trace("ConfigService", 3, 
                  "CSBulkAal2ToPotsBL.createSubVoiceConns(4 args) end");
      return reqList;
   }

   /**
    * OVERRIDING
    * 
    * Creates the POTS endpoint of the given SubVoiceConn with index 0.
    * No line group id is set here; it is set per endpoint by the caller.
    */
   protected CSSubVoicePotsEndPointData 
                        createSubVoicePotsEndPoint(CSSubVoiceConnData subVoiceConn)
      throws ZMSException
   {
      Debug.trace("ConfigService", 3,  
                  "CSBulkAal2ToPotsBL.createSubVoicePotsEndPoint() begin");
   
      CSSubVoicePotsEndPointData potsEndPt = null;
   
      SubVoiceConnHandle subVoiceConnHandle = 
         (SubVoiceConnHandle)subVoiceConn.getEntityHandle();
      int group = subVoiceConnHandle.getGroupId().getCurrentValue();
      SubVoicePotsEndPointHandle potsEndPtHandle = 
         new SubVoicePotsEndPointHandle(subVoiceConnHandle, group, 0);
      potsEndPt = new CSSubVoicePotsEndPointData(potsEndPtHandle);
      potsEndPt.createAllAttributes();
      
      Debug.trace("ConfigService", 3, 
                  "CSBulkAal2ToPotsBL.createSubVoicePotsEndPoint() end");
      return potsEndPt;
   }
   
   /**
    * This method streamlines a PVC consisting of: an ATM CID on the 
    * AAL2 VCC, a SubVoiceConnData, a SubVoiceAal2 endpt, 
    * and a SubVoicePots endpoint. The admin status of this PVC is set by the
    * adminStatus parameter.
    * 
    * @param subPort The subscriber port.
    * @param cidNew   An Atm Cid to update the SubVoiceConnData and Pvc involved  
    * @param lgId     The entity associated with the potsEndpt side.
    * @param adminStatus The admin status for the PVC.
    * 
    * @return true if it succeeded, false if it failed.
    *  
    * @throws ZMSException
    */
   protected boolean streamLinePotsVC(CSSubscriberPortData subPort,
                                      CSATMCidData cidNew, 
                                      Integer lgId, 
                                      int adminStatus) 
      throws ZMSException
   {
      Debug.trace("ConfigService", 3, 
            "CSBulkAal2ToPotsBL.streamLinePotsVC() begin >>>>>>>>>>"); 
      
      CommonRequest req = null;
      CSSubVoiceAal2EndPointData aal2EndPt = null;
      CSEndPointData otherEndPt = null;
      boolean retStatus = true;
      
      try
      {
         // Atm Cid 
         Debug.trace("ConfigService", 3, 
               ">>>>>>>>>>>>>>>>>>>> Provisioning Atm Cid...");
         // The CID is added before the connection is built, so the AAL2 endpoint can copy index
         // and line group from the stored CID rather than from the template.
         CSATMCidData cid = addCid(cidNew);
         
         // SubVoiceConn Data and its endpointData. 
         // We want to use pots as our "other side" port type. 
         Debug.trace("ConfigService", 3, 
               ">>>>>>>>>>>>>>>>>>>> Provisioning Aal2ToPots VCs...");
         Vector cidList = new Vector(1);
         cidList.add(cid);
         Vector phyLgIdList = new Vector(1);
         phyLgIdList.add(lgId);
         Vector subVoiceConnReqList = 
            createSubVoiceConns(subPort, cidList, phyLgIdList, false);
         req = (CommonRequest)subVoiceConnReqList.elementAt(0);
         Vector childList = req.getCommonRequestElement(0).getChildList();
         aal2EndPt = (CSSubVoiceAal2EndPointData)childList.elementAt(0);   
         otherEndPt = (CSEndPointData)childList.elementAt(1);
         
         // Add SubVoiceConn
         // Commit transaction
         addSubVoiceConns(subVoiceConnReqList, adminStatus);
         // The commit happens for every VC, so each VC succeeds or fails as its own transaction.
         commitChanges(transId);
         
         // Do the success related final processing
         handleSuccess();
      }
      catch (ZMSException e)
      {
         // Something went wrong. Report which endpoints were involved.
         OperationStatus os = new OperationStatus
            (OperationStatus.FAILURE, "CS_POTS_AAL2_VC_FAILURE");
         
         // The detailed message is built only if the endpoints already exist, so a failure inside
         // addCid only gets the generic failure code.
         if(aal2EndPt != null && otherEndPt != null)
         {
            os.setErrorName("CS_POTS_AAL2_VC_FAILURE_INFO");
            os = updateOtherEndPtErrMsg(otherEndPt, os);
            os = updateAal2EndPtErrMsg(aal2EndPt, os);
            Debug.trace("ConfigService", 1, os);
         }
         
         // Do the failure related final processing
         handleFailure(os, req);
         retStatus = false;
      }
      
      // The notify list is cleared on both success and failure, so notices from one VC do not
      // carry over into the next.
      notifyList.clear();
      Debug.trace("ConfigService", 3, 
            "CSBulkAal2ToPotsBL.streamLinePotsVC() end >>>>>>>>>>"); 
      
      return retStatus;
   }
   
   protected String getOtherEndPtErrMsg(CSEndPointData otherEndPt) 
      throws ZMSException
   {
     CSSubVoicePotsEndPointData potsEndPt = 
        (CSSubVoicePotsEndPointData)otherEndPt;
     int lgId = potsEndPt.getLineGroupId().getCurrentValue();
     CSPhysicalData phyData = getPhysicalByIndex(lgId);
     
     CardHandle cH = 
        (CardHandle)(phyData.getEntityHandle().getParentHandle());
     
     StringBuffer errMsg = new StringBuffer(64);
     errMsg.append("Pots side (slot/port): ");
     errMsg.append(cH.getCardId().getCurrentValueAsString());
     errMsg.append("/");
     errMsg.append(phyData.getIfTypePortId().getCurrentValueAsString());
     return errMsg.toString();
   }
   
   protected OperationStatus updateOtherEndPtErrMsg(CSEndPointData otherEndPt, 
                                                    OperationStatus os) 
      throws ZMSException
   {
     // a POTS end point, or the ISDN end point of CSBulkAal2ToIsdnBL: both keep their port's line group in lineGroupId
     int plgId = Integer.parseInt(otherEndPt.getAttrValue("lineGroupId"));
     CSPhysicalData phyData = getPhysicalByIndex(plgId);
     
     CardHandle cH = 
        (CardHandle)(phyData.getEntityHandle().getParentHandle());
     
     // The order matters: card id first, then port id, matching the slot/port layout used in
     // getOtherEndPtErrMsg.
     os.addDescriptionTag(cH.getCardId().getCurrentValueAsString());
     os.addDescriptionTag(phyData.getIfTypePortId().getCurrentValueAsString());
     
     return os;
   }   
}
